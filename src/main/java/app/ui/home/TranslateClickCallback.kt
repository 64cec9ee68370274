/*
 * Runs the translate action and decides whether an interstitial ad goes with it. When online with
 * non-empty trimmed input, it shows progress, resets interstitialShown, then takes one of three
 * paths. If interstitials are enabled for a non-premium user, the ad shows only when the stored
 * count equals the configured limit; otherwise the counter is increased. If they are disabled but
 * an ad is already loaded for a non-premium user, the ad shows. In every other case an ad load is
 * requested and the fragment is told the ad was skipped. Offline, it fetches the downloaded models
 * for OfflineCheckCallback.
 */
package app.ui.home

import home.HomeFragment
import android.app.Activity
import android.util.Log
import android.view.View
import com.almefen.translator.translate.all.languages.translator.app.R
import timber.log.Timber
import app.ads4.AppUtils

class TranslateClickCallback(
    val homeFragment: HomeFragment
) : Function1<Activity, Unit> {
    override fun invoke(p1: Activity): Unit {

        // The keyboard is closed through the fragment's own activity, before either the online or
        // the offline branch runs.
        homeFragment.activity?.let { AppUtils.closeKeyboard(it) }
        // A null context counts as offline and goes to the downloaded-model check.
        if (homeFragment.context?.let { AppUtils.isNetworkAvailable(it) } == true) {

            homeFragment.binding?.let { binding ->
                if (binding.inputEditText.text?.trim().toString().isNotEmpty()) {
                    binding.translateText.let { AppUtils.hideKeyboard(it) }

                    binding.translateProgress.visibility = View.VISIBLE
                    Timber.Forest.i("home_screen", "home_interstitial")
                    homeFragment.interstitialShown = false
                    if (homeFragment.adsViewModel().isInterstitialEnabled() && !homeFragment.settings().isPremium()) {
                        Log.d("CHECK_INTER", "show1: ")
                        Timber.Forest.d("Translation is check ad Loaded")
                        val adsViewModel = homeFragment.adsViewModel()
                        // Example: with a limit of 3, counts 0 to 2 increase the counter and
                        // translate without an ad, and a count of exactly 3 shows the ad.
                        if (adsViewModel.prefsManager.interstitialCount() == adsViewModel.adConfig.interstitialLimit()) {
                            Log.d("CHECK_INTER", "show1 (1): ")
                            Timber.Forest.d("Translation is check ad not Loaded count complete")
                            homeFragment.interstitialShown = true
                            // In both ad paths, interstitialShown is set to true first and
                            // translation starts before the ad is shown.
                            homeFragment.startTranslation()
                            homeFragment.showInterstitial(homeFragment.adPlacement)
                        } else {
                            Log.d("CHECK_INTER", "show1 (2): ")
                            Timber.Forest.d("Translation is check ad not Loaded count not complete")
                            homeFragment.adsViewModel().increaseCounter()
                            homeFragment.startTranslation()
                        }


                    } else if (homeFragment.adsViewModel().interstitialManager.interstitialAd != null && !homeFragment.settings().isPremium()) {
                        Log.d("CHECK_INTER", "show2: ")
                        homeFragment.interstitialShown = true
                        homeFragment.startTranslation()
                        homeFragment.showInterstitial(homeFragment.adPlacement)
                    } else {
                        Log.d("CHECK_INTER", "show3: ")
                        Timber.Forest.d("Translation is check ad not Loaded")
                        // Requests an ad for a later tap; this tap translates without one.
                        homeFragment.adsViewModel().loadInterstitial(1L)
                        homeFragment.onAdSkipped()
                        homeFragment.startTranslation()
                    }

                } else {
                    // Empty input only shows the empty-text toast; no progress or translation
                    // starts.
                    homeFragment.context?.let {
                        AppUtils.showToast(
                            it,
                            homeFragment.resources.getString(R.string.empty)
                        )
                    }
                }
            }
        } else {
            homeFragment.translateViewModel().loadDownloadedModels(
                OfflineCheckCallback(homeFragment)
            )
        }
    }


}
