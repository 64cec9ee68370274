/*
 * Shows the splash app-open ad after a 200 ms pause, or navigates on if the activity is already
 * finishing or destroyed. The ad's full-screen callback reports back through SplashAdAction kinds
 * 1, 2 and 3.
 */
package app.splash

import android.util.Log
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity
import kotlinx.coroutines.delay

suspend fun SplashActivity.showAppOpenAfterDelay() {
    delay(200)
    adManager.adRepository
    // A null splashAppOpenAd skips the apply block, so nothing is shown and no navigation happens
    // here.
    if (!isFinishing && !isDestroyed) {
        splashAppOpenAd?.apply {
            setFullScreenContentCallback(
                AdDismissCallback(
                    SplashAdAction(this@showAppOpenAfterDelay, 2),
                    this@showAppOpenAfterDelay,
                    SplashAdAction(this@showAppOpenAfterDelay, 1),
                    SplashAdAction(this@showAppOpenAfterDelay, 3),
                    0,
                )
            )
            show(this@showAppOpenAfterDelay)

        }
    } else {
        adManager.adRepository
        Log.e("CHECK_LANGUAGE", "AppOpenAd else: ")
        navigateAfterAd()
    }
}
