/*
 * Shows the splash interstitial after a 200 ms pause and wires its full-screen callback to
 * SplashAdAction kinds 4, 5 and 6. If the activity is finishing or destroyed, it navigates on
 * instead.
 */
package app.splash

import android.util.Log
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity
import kotlinx.coroutines.delay

suspend fun SplashActivity.showInterstitialAfterDelay() {
    delay(200)
    adManager.releaseAds()
    if (!this.isFinishing && !this.isDestroyed) {
        // When splashInterstitialAd is null, the apply block is skipped, so nothing is shown and
        // no navigation happens.
        splashInterstitialAd?.apply {
            setFullScreenContentCallback(
                AdDismissCallback(
                    SplashAdAction(this@showInterstitialAfterDelay, 5),
                    this@showInterstitialAfterDelay,
                    SplashAdAction(this@showInterstitialAfterDelay, 4),
                    SplashAdAction(this@showInterstitialAfterDelay, 6),
                    1,
                )
            )

            show(this@showInterstitialAfterDelay)
        }
    } else {
        adManager.releaseAds()
        Log.e("CHECK_LANGUAGE", "InterstitialAd else: ")
        navigateAfterAd()
    }
}
