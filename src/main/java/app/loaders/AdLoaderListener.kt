package app.loaders

import app.ads2.AdManager
import app.analytics.logAdLoaded
import app.models.AdInfo
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Receives the loaded PreHome native ad (kind 5): records it under key 2 of preHomeAdResults, as
 * the failure path does, and passes the same AdInfo to the callback.
 */
class AdLoaderListener(
    private val adManager: AdManager,
    private val adUnitId: String,
    private val callback: (AdInfo?) -> Unit,
    private val kind: Int
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val result = AdInfo(false, false, nativeAd)
        adManager.preHomeAdResults[2] = result
        callback.invoke(result)
        logAdLoaded(adUnitId, "Native", "PreHome")
    }
}
