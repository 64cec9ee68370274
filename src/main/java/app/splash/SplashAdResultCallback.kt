/*
 * Turns asynchronous splash results (ad loads, in-app update checks and boolean flags) into
 * activity state changes, choosing the branch by the kind code fixed at construction. Each result
 * is cast to the type its kind expects, so a non-null value of another type throws
 * ClassCastException. Most branches end by posting a LiveData flag such as firstLiveData,
 * secondLiveData or showLanguageLiveData. Kind 6 can chain a new interstitial request whose result
 * comes back through kind 5.
 */
package app.splash

import android.util.Log
import android.widget.Toast
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class SplashAdResultCallback(val activity: SplashActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                // For the app-open load result, firstLiveData is set whether or not an ad arrived,
                // and a null ad also sets the ad counter to 1.
                val ad = result as AppOpenAd?
                activity.firstLiveData.value = true
                if (ad == null){
                    activity.adManager.setAdCounter(1)
                }
                activity.splashAppOpenAd = ad
                activity.adManager.adRepository
            }
            1 -> {
                // Handles the update check for Play Core update type 0, the flexible type, using
                // request code 501. Once a flow is started, showLanguageLiveData is left unset
                // here.
                val info = result as AppUpdateInfo
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(
                        AppUpdateOptions.defaultOptions(0)
                    )
                ) {
                    AppLogger.d("InApp: Update available")
                    // If appUpdateManager is null, no flow starts and showLanguageLiveData is not
                    // set either.
                    activity.appUpdateManager?.let { manager ->
                        manager.startUpdateFlowForResult(info, 0, activity, 501)
                    }
                } else if (info.installStatus() == InstallStatus.DOWNLOADED) {

                    // A downloaded update is installed via completeUpdate, and
                    // showLanguageLiveData is still set afterwards.
                    Toast.makeText(activity, "App updated successfully", Toast.LENGTH_SHORT).show()
                    activity.appUpdateManager?.completeUpdate()
                    activity.showLanguageLiveData.value = true
                } else {
                    activity.showLanguageLiveData.value = true
                }
            }
            2 -> {
                // Makes the same decision as kind 1, but for update type 1, the immediate type,
                // with request code 500 and extra logging.
                val info = result as AppUpdateInfo
                Log.e("CHECK_SPLASH", "appUpdateInfo $info")
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(
                        AppUpdateOptions.defaultOptions(1)
                    )
                ) {
                    Log.e("CHECK_SPLASH", "InApp: Update available")
                    activity.appUpdateManager?.let { manager ->
                        manager.startUpdateFlowForResult(info, 1, activity, 500)
                    }
                } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    Log.e("CHECK_SPLASH", "InApp:  Update downloaded")
                    Toast.makeText(activity, "App updated successfully", Toast.LENGTH_SHORT).show()
                    activity.appUpdateManager?.completeUpdate()
                    activity.showLanguageLiveData.value = true
                } else {
                    activity.showLanguageLiveData.value = true
                    Log.e("CHECK_SPLASH", "InApp: No 144 available")
                }
            }

            3 -> {
                // A null native ad changes nothing. A loaded ad becomes the repository's primary
                // native ad and sets both isSubscriptionChecked and isLoadingLiveData to true.
                val ad = result as NativeAd?
                if (ad != null) {
                    Log.e("AD_FAILED_DATA", "loadLangNativeAd")
                    activity.adManager.adRepository.primaryNativeAd = ad
                    activity.isSubscriptionChecked = true
                    activity.isLoadingLiveData.value = true
                }
            }
            4 -> {
                // The flag's value is ignored, and only whether the activity is finishing decides
                // navigation. A null result fails the non-null cast.
                val isShow = result as Boolean
                if (!activity.isFinishing) {
                    Log.e("CHECK_LANGUAGE", "loadInterstitialAdCallBack")
                    activity.navigateAfterAd()
                }
            }
            5 -> {
                // For the language interstitial result, only a non-null ad is stored and signalled
                // through secondLiveData.
                val ad = result as InterstitialAd?
                if (ad != null) {
                    Log.e("CHECK_LANGUAGE", "LanguageInterstitial not null")
                    activity.adManager.adRepository.resultInterstitialAd = ad
                    activity.secondLiveData.value = true
                } else {
                    Log.e("CHECK_LANGUAGE", "LanguageInterstitial null1")
                }
            }

            6 -> {
                // Handles the splash interstitial result; at the end of the branch the ad is
                // stored on the activity, whether or not it is null.
                val ad = result as InterstitialAd?
                Log.e("AD_FAILED_DATA", "Activity it $ad and ${activity.appPreferences.shouldSelectLanguageEveryTime()} and ${activity.isSubscriptionChecked}")
                // Example: a null ad with shouldSelectLanguageEveryTime true triggers a fresh
                // language interstitial request, reported via kind 5. A non-null ad, or that flag
                // false, sets firstLiveData instead.
                if ( ad == null && activity.appPreferences.shouldSelectLanguageEveryTime()) {
                    Log.e("AD_FAILED_DATA", ": CHECK_SPLASH_AD_FAILED")
                    activity.adManager.requestInterstitialAd(
                        context = activity,
                        screenName = "select Language",
                        adType = 5,
                        isSplash = false,
                        splashAdShown = false,
                        callback = SplashAdResultCallback(activity, 5)
                    )
                    activity.adManager.setAdCounter(1)
                    Log.e("CHECK_LANGUAGE", "!preferenceViewModel.isFirstTime ${!activity.appPreferences.isUsingFirstTime()}")
                    // Preloading on the main dispatcher is tried only when a splash native ad
                    // exists, this is not the first use, and no language interstitial is stored
                    // yet.
                    if (activity.splashNativeAd != null && !activity.appPreferences.isUsingFirstTime()
                        && activity.adManager.adRepository.resultInterstitialAd == null
                    ) {
                        Log.e("CHECK_LANGUAGE", "LanguageInterstitial null2")
                        activity.lifecycleScope.launch(Dispatchers.Main) {
                            activity.preloadLanguageInterstitial()
                        }
                    }
                } else {
                    activity.firstLiveData.value = true
                }
                activity.splashInterstitialAd = ad
                activity.adManager.adRepository
            }
            else -> {
                // Any other kind requires a non-null Boolean result but ignores its value.
                result as Boolean
                activity.showLanguageLiveData.value = true
            }
        }
    }
}
