/*
 * Records the failures and impressions of a native ad requested by AdManager.requestNativeAd in
 * nativeAds under its type. A failure stores (false, true, null) and passes it to the callback. An
 * impression stores the same value without a callback, so the next loadNativeAd for that type
 * requests a fresh ad instead of reusing the one already seen.
 */
package app.ads3

import android.content.Context
import android.util.Log
import logging.AppLogger.logger
import app.models.AdInfo
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import app.ads4.dismissMessage

class NativeAdListener(
    private val context: Context,
    private val screenName: String,
    private val adManager: AdManager,
    private val position: Int,
    private val callback: (AdInfo?) -> Unit
) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        dismissMessage(context, "$screenName Failed")
        logger.debug("adMobAppLog: $screenName native Ad AdFailedToLoad")
        Log.e("HomeNativeAdd", "onAdFailedToLoad: ${loadAdError.message}")
        val newAdInfo = AdInfo(false, true, null)
        adManager.nativeAds[position] = newAdInfo
        callback.invoke(newAdInfo)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        dismissMessage(context, "$screenName onAdImpression")
        adManager.nativeAds[position] = AdInfo(false, true, null)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        dismissMessage(context, "$screenName Ad Loaded")
        Log.e("HomeNativeAdd", "Loaded")
        logger.debug("adMobAppLog: $screenName native Ad loaded")
    }
}
