/*
 * Receives a loaded native ad, stores it in nativeAds as (false, false, ad) under its type, passes
 * that entry to the callback and logs the load. Later loadNativeAd calls for the type return this
 * entry until an impression or failure replaces it.
 */
package app.ads3

import android.util.Log
import logging.AppLogger.logger
import app.models.AdInfo
import app.analytics.logAdLoaded
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdLoadedHandler(
    private val screenName: String,
    private val adManager: AdManager,
    private val position: Int,
    private val callback: (AdInfo?) -> Unit,
    private val adId: String
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAds: NativeAd) {

        Log.d("HomeNativeAdd", "builder.forNativeAd ")
        logger.debug(" $screenName native Ad loaded")
        val newNativeAd = AdInfo(false, false, nativeAds)
        adManager.nativeAds[position] = newNativeAd
        callback.invoke(newNativeAd)

        logAdLoaded(
            adId,
            "Native",
            screenName
        )
    }
}
