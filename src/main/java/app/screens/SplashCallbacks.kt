/*
 * Dispatches several splash-screen callbacks by caseId, so one class can serve as each listener.
 * The default case takes an Activity and runs the initial setup. It logs the open event and shows
 * the loader. For non-subscribers it then observes showLanguageLiveData into case 4; subscribers
 * instead get a delay job stored in adJob. When case 4 receives true, it either loads the native
 * ad or requests consent with case 3 as the error callback. Case 0 handles a loaded native ad.
 * Cases 1 and 2 cancel adJob and move on when they receive true.
 */
package app.screens

import android.app.Activity
import android.util.Log
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ads2.AdCounterStore
import app.ads2.AppRepositoryImpl as RemoteConfigRepository
import app.ads3.prefetchCoroutine
import app.ads4.isNetworkAvailable
import app.ads4.logAnalyticsEvent
import app.ads4.runIfAttached
import app.ads5.AdLoadCallback
import app.clipboard.callbacks.LiveDataObserverAdapter
import logging.AppLogger
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.ump.FormError
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SplashFragment
import kotlinx.coroutines.launch

class SplashCallbacks(
    private val fragment: SplashFragment,
    val caseId: Int
) : (Any?) -> Unit {

    override fun invoke(p1arg: Any?) {
        when (caseId) {
            0 -> {
                // A null or non-NativeAd argument throws here; the UI work is handed to
                // runIfAttached with SplashNativeAdCallback instead of running directly.
                val nativeAd = p1arg as NativeAd
                AppLogger.setTag("nativeAdResponse")
                AppLogger.logDebug("Successfully loaded")
                fragment.runIfAttached(SplashNativeAdCallback(fragment, nativeAd))
            }
            1 -> {
                // Cases 1 and 2 run identical steps, and only an explicit true proceeds, so null
                // or false does nothing.
                val res = p1arg as Boolean?
                if (res == true) {
                    // Cancelling adJob stops the job that the setup branch stored, before the
                    // activity moves on.
                    fragment.adJob?.cancel()
                    Log.e("CHECK_LANGUAGE", "GetStarted Callback: ")
                    fragment.viewModel.value.setSelectLanguageEveryTime(true)
                    (fragment.requireContext() as? SplashActivity)?.moveToNext()

                    val spTinyDB = (fragment.viewModel.value.tinyDbRepository as AdCounterStore).tinyDB
                    // apply writes the preference asynchronously, so the using_first_time change
                    // is not on disk when this returns.
                    spTinyDB.preferences.edit().putBoolean("using_first_time", false).apply()
                }
            }
            2 -> {
                val res = p1arg as Boolean?
                if (res == true) {
                    fragment.adJob?.cancel()
                    Log.e("CHECK_LANGUAGE", "GetStarted Callback: ")
                    fragment.viewModel.value.setSelectLanguageEveryTime(true)
                    (fragment.requireContext() as? SplashActivity)?.moveToNext()

                    val spTinyDB = (fragment.viewModel.value.tinyDbRepository as AdCounterStore).tinyDB
                    spTinyDB.preferences.edit().putBoolean("using_first_time", false).apply()
                }
            }
            3 -> {
                // The FormError goes to AdLoadCallback case 7, run through runIfAttached.
                val formError = p1arg as FormError
                fragment.runIfAttached(
                    AdLoadCallback(
                        7, formError, fragment
                    )
                )
            }
            4 -> {
                // Unlike cases 1 and 2, this cast is non-null, so a null value throws instead of
                // being ignored.
                val res = p1arg as Boolean
                if (res) {
                    Log.e("USER_TYPE", "RemoteConfig value ${(fragment.adViewModel.value.appRepository as RemoteConfigRepository).getRemoteAdConfigOrNull()} and $res")
                    AppLogger.logDebug("InAppUpdate:: $res")

                    (fragment.requireContext() as? SplashActivity)?.let { activity ->
                        val consentManager = activity.remoteConfigLazy.value
                        // With consent, the native ad loads only when online and not a subscriber;
                        // otherwise the ad container is hidden. If remoteConfigLazy.value is null,
                        // the else branch runs, but its safe-call chain also finds null and does
                        // nothing.
                        if (consentManager != null && consentManager.isAdConsentGiven()) {
                            Log.e("CHECK_LANGUAGE", "isAdConsentAlreadyGiven ")
                            if (fragment.context?.isNetworkAvailable() == true && fragment.viewModel.value.isSubscriberUser().not()) {
                                fragment.loadNativeAd()
                            } else fragment.binding?.splashNativeAd?.isVisible = false
                        } else {
                            // No consent yet: ask for it, the result comes back in case 3
                            (fragment.requireContext() as? SplashActivity)?.remoteConfigLazy?.value?.requestConsent(SplashCallbacks(fragment, 3))
                        }
                    }
                }
            }
            else -> {
                (p1arg as Activity)

                // The Activity cast above only checks the argument's type, and the activity is not
                // used after it. First-time and returning users log different analytics events.
                if (fragment.viewModel.value.isUsingFirstTime()) {
                    AppLogger.setTag("CheckingEvents")
                    AppLogger.logDebug("First Time " + fragment.viewModel.value.isUsingFirstTime())
                    fragment.requireContext().logAnalyticsEvent("fo_splash_screen", "fo_splash_screen_open")
                } else {
                    AppLogger.setTag("CheckingEvents")
                    AppLogger.logDebug("Second and Onwards " + fragment.viewModel.value.isUsingFirstTime())
                    fragment.requireContext().logAnalyticsEvent("splash_screen", "splash_screen_open")
                }

                // The loading animation replaces the Get Started button while setup continues.
                fragment.binding?.let {
                    it.loadingAnim.isVisible = true
                    it.btnGetStarted.isVisible = false
                }

                // The observer is tied to viewLifecycleOwner, and subscribers skip the consent and
                // native ad path entirely.
                if (!fragment.viewModel.value.run { isSubscriberUser() }) {
                    val activity = fragment.requireContext()
                    activity.let { context ->
                        val consentLiveData =
                            (context as? SplashActivity)?.showLanguageLiveData
                        consentLiveData?.observe(fragment.viewLifecycleOwner, LiveDataObserverAdapter(2, SplashCallbacks(fragment, 4)))
                    }
                } else {
                    Log.e("CHECK_LANGUAGE", "splashDelayJob2:() ")
                    // The job is kept in adJob so that cases 1 and 2 can cancel it.
                    fragment.adJob = fragment.lifecycleScope.launch(block = SplashDelayCoroutine2(fragment))
                }

                fragment.viewModel.value.run {
                    // prefetchCoroutine runs in viewModelScope, so it is tied to the view model's
                    // lifetime and not to the fragment's view.
                    viewModelScope.launch { prefetchCoroutine(fragment.viewModel.value) }
                }

                // Registering with viewLifecycleOwner removes the back callback when the
                // fragment's view is destroyed.
                fragment.activity?.onBackPressedDispatcher?.addCallback(fragment.viewLifecycleOwner, fragment.backCallback)
            }
        }
    }
}
