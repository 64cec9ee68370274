/*
 * Routes interstitial events for four screens through one callback. The mode picks the branch, and
 * instance and callback are cast to the types of that branch, so a mismatched pairing throws
 * ClassCastException. On dismissal, each mode empties its slots in interstitialAds and tells its
 * caller the ad ran: the landing action takes no argument and the others receive true. On a failed
 * show, splash and the translate modes report false, while landing runs the same action as on
 * dismissal. On show, splash sets the counter to 1 and the translate modes clear
 * interstitialLoading.
 */
package app.screens

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.ads2.AdCounterStore
import app.ads2.AdManager
import app.ads3.AdManager as AdViewModel
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.LandingScreen
import coroutines.CoroutineLauncher
import app.ui.home.HomeFragmentCallback
import kotlin.jvm.internal.Lambda
import com.almefen.translator.translate.all.languages.translator.app.callbacks.AdDismissAction
import logging.AppLogger
import app.splash.SplashAdResultCallback

/**
 * Modes: 0 landing, 1 splash, 2 translate, anything else second translate.
 */
class LambdaAdCallback(
    val instance: Any?, val callback: Lambda<*>, val mode: Int
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        when (mode) {
            // Landing drops the home interstitial held by the repository and its slot 7, then runs
            // the dismiss action with no result.
            0 -> {
                super.onAdDismissedFullScreenContent()
                (instance as LandingScreen).run {
                    with(getAdViewModel()) {
                        (adRepository as AdManager).homeInterstitialAd = null
                        interstitialAds.put(7, null)
                    }
                    // isInterstitialShowing is a static on CoroutineLauncher shared by every
                    // screen. Every mode except splash resets it on dismissal and on failure.
                    CoroutineLauncher.isInterstitialShowing = false
                    (callback as AdDismissAction).invoke()
                }
            }
            // Splash empties only slot 0. The result callback receives true before super runs.
            1 -> {
                (instance as AdViewModel).run {
                    interstitialAds.put(0, null)
                    AppLogger.instance.info(" SplashActivity on DismissedFullScreenContent")
                    (callback as SplashAdResultCallback).invoke(true)
                    super.onAdDismissedFullScreenContent()
                }
            }
            // Translate empties both slot 1 and slot 6, so the second-translate slot is emptied as
            // well.
            2 -> {
                (instance as AdViewModel).run {
                    interstitialAds[1] = null
                    interstitialAds.put(1, null)
                    interstitialAds.put(6, null)
                    AppLogger.instance.info("$logTag InterstitialAd on DismissedFullScreenContent")
                    Log.d("CHECK_INTER", "onAdDismissed : ")
                    CoroutineLauncher.isInterstitialShowing = false
                    (callback as HomeFragmentCallback).invoke(true)
                    super.onAdDismissedFullScreenContent()
                }
            }
            else -> {
                (instance as AdViewModel).run {
                    // The second-translate branch clears the same two slots as mode 2, but starts
                    // with slot 6.
                    interstitialAds[6] = null
                    interstitialAds.put(6, null)
                    interstitialAds.put(1, null)
                    CoroutineLauncher.isInterstitialShowing = false
                    AppLogger.instance.info(" $returnLogTag InterstitialAd on DismissedFullScreenContent")
                    Log.d("CHECK_INTER", "secondTranslateAd onAdDismissedFullScreenContent: ")
                    (callback as HomeFragmentCallback).invoke(true)
                    super.onAdDismissedFullScreenContent()
                }
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        when (mode) {
            // Landing handles a failed show like a dismissal, with the same cleanup and the same
            // action.
            0 -> {
                super.onAdFailedToShowFullScreenContent(p0)
                (instance as LandingScreen).run {
                    with(getAdViewModel()){
                        (adRepository as AdManager).homeInterstitialAd = null
                        interstitialAds.put(7,null)
                    }
                    CoroutineLauncher.isInterstitialShowing = false
                    (callback as AdDismissAction).invoke()
                }
            }
            // Splash restores the counter from tinyDbRepository instead of setting it to 1. It
            // leaves slot 0 filled and passes false to the callback.
            1 -> {
                super.onAdFailedToShowFullScreenContent(p0)
                (instance as AdViewModel).let { adViewModel ->
                    adViewModel.setAdCounter((adViewModel.tinyDbRepository as AdCounterStore).getAdCounter())
                    AppLogger.instance.info(" SplashActivity on FailedToShowFullScreenContent")
                    (callback as SplashAdResultCallback).invoke(false)
                }
            }
            2 -> {
                super.onAdFailedToShowFullScreenContent(p0)
                (instance as AdViewModel).run {
                    interstitialAds[1] = null
                    // A show failure clears interstitialLoading and the ad reference but leaves the slots
                    // untouched. Dismissal clears the slots instead.
                    interstitialLoading = false
                    CoroutineLauncher.isInterstitialShowing = false
                    AppLogger.instance.info("$logTag InterstitialAd on FailedToShowFullScreenContent")
                    (callback as HomeFragmentCallback).invoke(false)
                }
            }
            else -> {
                // Second translate clears slot 6 and interstitialLoading, resets the shared flag
                // and reports false. Slot 1 is untouched.
                super.onAdFailedToShowFullScreenContent(p0)
                (instance as AdViewModel).run {
                    interstitialAds[6] = null
                    interstitialLoading = false
                    CoroutineLauncher.isInterstitialShowing = false
                    AppLogger.instance.info(" $returnLogTag InterstitialAd on FailedToShowFullScreenContent")
                    Log.d("CHECK_INTER", "secondTranslateAd onAdFailedToShowFullScreenContent: ")
                    (callback as HomeFragmentCallback).invoke(false)
                }
            }
        }
    }

    /**
     * Mode 0 and any mode other than 1, 2 or 3 only call super here.
     */
    override fun onAdShowedFullScreenContent() {
        when (mode) {
            1 -> {
                (instance as AdViewModel).run {
                    // A shown splash ad sets the counter to 1. A failed show restores the stored
                    // count instead.
                    setAdCounter(1L)
                    AppLogger.instance.info(" SplashActivity on ShowedFullScreenContent")
                    super.onAdShowedFullScreenContent()
                }
            }
            2 -> {
                (instance as AdViewModel).run {
                    // interstitialLoading is cleared once the ad is on screen, not when it is dismissed.
                    interstitialLoading = false
                    AppLogger.instance.info("$logTag InterstitialAd on ShowedFullScreenContent")
                    super.onAdShowedFullScreenContent()
                }
            }
            // Mode 3 is matched exactly here. Dismissal and failure send every mode above 2 to the
            // second-translate branch.
            3 -> {
                (instance as AdViewModel).run {
                    interstitialLoading = false
                    AppLogger.instance.info(" $returnLogTag InterstitialAd on ShowedFullScreenContent")
                    Log.d("CHECK_INTER", "secondTranslateAd onAdShowedFullScreenContent: ")
                    super.onAdShowedFullScreenContent()
                }
            }
            else -> {
                super.onAdShowedFullScreenContent()
            }
        }
    }
}
