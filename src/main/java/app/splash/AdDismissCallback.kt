/*
 * Routes the three full-screen ad events the Google Mobile Ads SDK reports (dismissed, failed to
 * show, shown) to the matching callback supplied by the caller. adKind only picks the log line or
 * on-screen message: every branch of an event runs the same callback, so ad kinds differ only in
 * text.
 */
package app.splash

import timber.log.Timber
import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * adKind 0 is the splash app-open ad, 1 the splash interstitial, 2 the bottom-sheet interstitial,
 * and any other value falls to the language-interstitial text; for example 5 logs
 * "LanguageInterstitial Interstitial dismissed."
 */
class AdDismissCallback(
    val onDismissCallback: () -> Any,
    val activity: Activity,
    val onFailureCallback: () -> Any,
    val onShowCallback: () -> Any,
    val adKind: Int
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        when (adKind) {
            0 -> {
                Timber.d("SplashAppOpen appOpenAd dismissed.")
                onDismissCallback()
            }
            1 -> {
                Timber.d("SplashInterstitial Interstitial dismissed.")
                onDismissCallback()
            }
            2 -> {
                Timber.d("BottomSheet Interstitial dismissed.")
                onDismissCallback()
            }
            else -> {
                Timber.d("LanguageInterstitial Interstitial dismissed.")
                onDismissCallback()
            }
        }
    }

    /**
     * On a show failure the text goes to the user through Utility.showMessage with the activity
     * rather than to Timber, and adError is not read.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (adKind) {
            0 -> {
                Utility.showMessage(this.activity, "SplashAppOpen appOpenAd failed to show.")
                onFailureCallback()
            }
            1 -> {
                Utility.showMessage(this.activity, "SplashInterstitial Interstitial failed to show.")
                onFailureCallback()
            }
            2 -> {
                Utility.showMessage(this.activity, "BottomSheet Interstitial failed to show.")
                onFailureCallback()
            }
            else -> {
                Utility.showMessage(this.activity, "LanguageInterstitial Interstitial failed to show.")
                onFailureCallback()
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (adKind) {
            0 -> {
                Timber.d("appOpenAd Ad showed")
                onShowCallback()
            }
            1 -> {
                Timber.d("Interstitial Ad showed")
                onShowCallback()
            }
            2 -> {
                Timber.d("BottomSheet Interstitial Ad showed")
                onShowCallback()
            }
            else -> {
                Timber.d("Language Interstitial Ad showed")
                onShowCallback()
            }
        }
    }
}
