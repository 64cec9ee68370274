/*
 * Handles ad events for five screens and the app-open manager in one class, casting instance to
 * the type each mode expects. For camera, main, landing and phrases, dismissal and failure drop
 * the screen's ad and its slot in interstitialAds: 3 for camera and main, 4 for landing, 2 for
 * phrases. Afterwards, landing opens the chosen screen, and phrases either continues after a delay
 * or pops back. A shown ad sets the counter to 1 for camera and main and marks isInterstitialShown
 * for landing and language. For app-open ads, it raises the static isShowingAd flag, which
 * dismissal clears before loading the next ad.
 */
package app.screens

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.ads2.AdCounterStore
import app.ads2.AdManager
import app.ads4.AppOpenAdManager
import app.phrases.PhrasesDelayCoroutine
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.LandingScreen
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.languageFragment.LanguageFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.mainFragment.MainFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.phrasesFragment.PhrasesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import navigation.NavigationHelper

/**
 * Modes: 0 camera, 1 landing, 2 language, 3 main, 4 phrases, anything else app open.
 */
class MultiInterstitialCallback(val instance: Any?, val mode: Int) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        when(mode){
            // Camera and main (mode 3) run identical cleanup on slot 3 and log under the same
            // camera tag.
            0 ->{
                AppLogger.instance.debug("cameraInterstitialResponse:: requested :: dismiss")
                super.onAdDismissedFullScreenContent()
                (instance as CameraFragment).run {
                    getAdViewModel().interstitialAd = null
                    getAdViewModel().interstitialAds.put(3,null)
                }
            }
            // Landing clears the pre-home interstitial and slot 4. These are separate from the
            // home interstitial and slot 7 that LambdaAdCallback clears.
            1 ->{
                super.onAdDismissedFullScreenContent()
                (instance as LandingScreen).run {
                    (getAdViewModel().adRepository as AdManager).preHomeInterstitialAd = null
                    getAdViewModel().interstitialAds.put(4,null)
                    // The pre-home interstitial is closed: the chosen screen opens.
                    showLanguageAds()
                }
            }
            // Language does no cleanup on dismissal. Its show handler already dropped the ad
            // reference and popped the screen.
            2 ->{
                AppLogger.instance.debug("interstitialCalled::")
                super.onAdDismissedFullScreenContent()
            }
            3 ->{
                AppLogger.instance.debug("cameraInterstitialResponse:: requested :: dismiss")
                super.onAdDismissedFullScreenContent()
                (instance as MainFragment).run {
                    getAdViewModel().interstitialAd = null
                    getAdViewModel().interstitialAds.put(3,null)
                }
            }
            // Phrases empties slot 2, then runs PhrasesDelayCoroutine on the main dispatcher in
            // the fragment's lifecycleScope. That work is cancelled if the fragment is destroyed
            // first.
            4 ->{
                super.onAdDismissedFullScreenContent()
                (instance as PhrasesFragment).run {
                    getAdViewModel().interstitialAds.put(2,null)
                    lifecycleScope.launch(Dispatchers.Main) { PhrasesDelayCoroutine(this@run).run() }
                }
            }
            else ->{
                (instance as AppOpenAdManager).run {
                    // The used app-open ad and the showing flag are cleared before loadAd requests
                    // the next ad.
                    appOpenAd = null
                    AppOpenAdManager.isShowingAd = false
                    loadAd()
                }
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        when(mode){
            // Camera empties slot 3 and restores the counter from tinyDbRepository instead of
            // setting it to 1.
            0 ->{
                super.onAdFailedToShowFullScreenContent(p0)
                AppLogger.instance.debug("cameraInterstitialResponse:: requested :: failed")
                (instance as CameraFragment).run {
                    getAdViewModel().interstitialAd = null
                    getAdViewModel().interstitialAds.put(3, null)
                    getAdViewModel().setAdCounter((getAdViewModel().tinyDbRepository as AdCounterStore).getAdCounter())
                }
            }
            1 ->{
                super.onAdFailedToShowFullScreenContent(p0)
                (instance as LandingScreen).run {
                    (getAdViewModel().adRepository as AdManager).preHomeInterstitialAd = null
                    getAdViewModel().interstitialAds.put(4,null)
                    // Landing continues to the chosen screen whether the ad closed or failed to
                    // show.
                    showLanguageAds()
                }
            }
            // Language drops its ad reference and stays on screen. Only a successful show pops
            // back.
            2 ->{
                super.onAdFailedToShowFullScreenContent(p0)
                (instance as LanguageFragment).run {
                    getAdViewModel().adRepository.languageInterstitialAd = null
                }
            }
            3 ->{
                super.onAdFailedToShowFullScreenContent(p0)
                AppLogger.instance.debug("cameraInterstitialResponse:: requested :: failed")
                (instance as MainFragment).run {
                    getAdViewModel().interstitialAd = null
                    getAdViewModel().interstitialAds.put(3,null)
                    // Main mirrors camera: it restores the stored counter rather than setting it
                    // to 1.
                    getAdViewModel().setAdCounter((getAdViewModel().tinyDbRepository as AdCounterStore).getAdCounter())
                }
            }
            // After a failed show, phrases leaves the screen instead of running the delayed
            // continuation used after dismissal.
            4 ->{
                super.onAdFailedToShowFullScreenContent(p0)
                (instance as PhrasesFragment).run {
                    getAdViewModel().interstitialAds.put(2,null)
                    NavigationHelper.findNavController(this).popBackStack()
                }
            }
            else ->{
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when(mode){
            0 ->{
                (instance as CameraFragment).run {
                    // The counter becomes 1 as soon as the ad appears, for both camera and main.
                    getAdViewModel().setAdCounter(1L)
                    AppLogger.instance.debug("cameraInterstitialResponse:: requested :: showed")
                    super.onAdShowedFullScreenContent()
                }
            }
            // Landing sets isInterstitialShown when the ad appears, not when it closes.
            1 ->{
                super.onAdShowedFullScreenContent()
                (instance as LandingScreen).run {
                    getAdViewModel().isInterstitialShown = true
                }
            }
            // Language clears the ad and navigates back as soon as the ad appears, so the previous
            // screen is already in place when the ad closes.
            2 ->{
                super.onAdShowedFullScreenContent()
                (instance as LanguageFragment).run {
                    getAdViewModel().adRepository.languageInterstitialAd = null
                    getAdViewModel().isInterstitialShown = true
                    NavigationHelper.findNavController(this).popBackStack()
                }
            }
            3 ->{
                (instance as MainFragment).run {
                    getAdViewModel().setAdCounter(1L)
                    AppLogger.instance.debug("cameraInterstitialResponse:: requested :: showed")
                    super.onAdShowedFullScreenContent()
                }
            }
            // Only mode 5 raises the static isShowingAd flag, without calling super. Dismissal
            // clears the flag for every mode above 4.
            5 ->{
                AppOpenAdManager.isShowingAd = true
            }
            else ->{
                // Phrases (mode 4) and modes above 5 only call super here.
                super.onAdShowedFullScreenContent()
            }
        }
    }
}
