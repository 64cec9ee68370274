package app.adcallbacks

import app.ads3.AdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import coroutines.CoroutineLauncher

/**
 * The full-screen events of the home tab's translation interstitial: kind 2 is the first-time ad
 * (slot 1), any other kind the returning one (slot 6). A shown ad leaves its slot, so the next
 * request loads a fresh one; the callback learns whether the ad was shown (true once dismissed).
 */
class InterstitialContentCallback(
    private val adManager: AdManager,
    private val callback: (Boolean) -> Unit,
    private val kind: Int
) : FullScreenContentCallback() {

    private val slot get() = if (kind == 2) 1 else 6

    override fun onAdShowedFullScreenContent() {
        CoroutineLauncher.isInterstitialShowing = true
        adManager.interstitialAds[slot] = null
    }

    override fun onAdDismissedFullScreenContent() {
        CoroutineLauncher.isInterstitialShowing = false
        callback(true)
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        adManager.interstitialAds[slot] = null
        callback(false)
    }
}
