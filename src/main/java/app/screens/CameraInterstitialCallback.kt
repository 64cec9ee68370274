/*
 * Reacts to a camera-screen interstitial. When the ad is dismissed or fails to show, the screen
 * moves on with the captured language values and clears both the held ad and slot 3 of loadedAds.
 * When the ad shows, the counter is set to 1.
 */
package app.screens

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.ads2.AdCounterStore
import logging.AppLogger

class CameraInterstitialCallback(val instance: CameraFragment, val mLanguage: String, val mCurrent: String) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        AppLogger.instance.debug("cameraInterstitialResponse:: requested :: dismiss")
        with(instance){
            // On dismissal, navigation runs before the ad references are cleared. The failure path
            // clears them first.
            openNextScreen(mLanguage, mCurrent)
            super.onAdDismissedFullScreenContent()
            getAdViewModel().setInterstitialAd(null)
            getAdViewModel().loadedAds.put(3, null)
        }
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        super.onAdFailedToShowFullScreenContent(p0)
        AppLogger.instance.debug("cameraInterstitialResponse:: requested :: failed")
        with(instance){
            getAdViewModel().setInterstitialAd(null)
            getAdViewModel().loadedAds.put(3, null)
            openNextScreen(mLanguage, mCurrent)
            // A failed show restores the counter from counterStore instead of setting it to 1 as a
            // successful show does.
            getAdViewModel().setAdCounter((getAdViewModel().counterStore as AdCounterStore).getAdCounter())
        }
    }

    override fun onAdShowedFullScreenContent() {
        with(instance){
            // The counter becomes 1 as soon as the ad appears, before it is dismissed.
            getAdViewModel().setAdCounter(1L)
            AppLogger.instance.debug("cameraInterstitialResponse:: requested :: showed")
            super.onAdShowedFullScreenContent()
        }
    }
}
