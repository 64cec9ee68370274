package app.ads2

import app.analytics.logAdLoaded
import com.google.android.gms.ads.nativead.NativeAd
import java.io.Serializable

/**
 * Stores a loaded native ad in the manager's primary or secondary slot and hands it on. Each
 * callback casts the fields back to the constructor's types.
 */
class NativeAdLoadedCallback : NativeAd.OnNativeAdLoadedListener {
    private val target: Any?
    private val handler: Any?
    private val info: Any?
    private val extra: Serializable
    private val flag: Boolean

    // Used as the native ad loaded listener
    constructor(secondary: Boolean, adManager: AdManager, callback: (NativeAd) -> Unit, id: String, adName: String) {
        this.flag = secondary
        this.target = adManager
        this.handler = callback
        this.info = id
        this.extra = adName
    }

    override fun onNativeAdLoaded(nativeAds: NativeAd) {
        val adManager = target as AdManager
        val callback = handler as (NativeAd) -> Unit
        val id = info as String
        val adName = extra as String

        // flag false stores the ad as primary and true as secondary, matching the isSecondary
        // argument.
        if (!flag) {
            adManager.primaryNativeAd = nativeAds
        } else {
            adManager.secondaryNativeAd = nativeAds
        }
        callback.invoke(nativeAds)

        logAdLoaded(id, "Native", adName)
    }
}
