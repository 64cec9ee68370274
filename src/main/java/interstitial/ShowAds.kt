/*
 * Sets the interstitial's full-screen callback and then shows it. The callback is in place before
 * show(activity), so the shown, dismissed and failed events each reach their own lambda.
 */
package interstitial

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

/** Shows the interstitial over [activity] and reports its shown, dismissed or failed end. */
fun InterstitialAd.showAds(activity: Activity, callBackDismiss: () -> Unit, callBackFailed: () -> Unit, callBackShown: () -> Unit) {
    fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() = callBackShown()
        override fun onAdDismissedFullScreenContent() = callBackDismiss()
        // The AdError is dropped, so callers learn only that showing failed, not why.
        override fun onAdFailedToShowFullScreenContent(adError: AdError) = callBackFailed()
    }
    show(activity)
}
