package app.ads2

import com.applovin.impl.hc
import com.applovin.impl.nc
import com.applovin.impl.r0_2
import com.applovin.impl.s0_2
import com.applovin.impl.ud
import com.google.android.gms.ads.nativead.NativeAd
import java.io.IOException
import java.io.Serializable

/**
 * One class serves two roles. What each field holds depends on the constructor used, and each
 * callback casts the fields back to that constructor's types.
 */
class NativeAdLoadedCallback : NativeAd.OnNativeAdLoadedListener, hc.a_2 {
    private val target: Any?
    private val handler: Any?
    private val info: Any?
    private val extra: Serializable
    private val flag: Boolean

    // Used as the hc.a_2 callback
    constructor(dispatcher: s0_2.a_2, loadInfo: nc, mediaData: ud, error: IOException, canceled: Boolean) {
        this.target = dispatcher
        this.handler = loadInfo
        this.info = mediaData
        this.extra = error
        this.flag = canceled
    }

    // Used as the native ad loaded listener
    constructor(secondary: Boolean, adManager: AdManager, callback: (NativeAd) -> Unit, id: String, adName: String) {
        this.flag = secondary
        this.target = adManager
        this.handler = callback
        this.info = id
        this.extra = adName
    }

    /**
     * Only valid on an instance built by the first constructor; otherwise the casts throw
     * ClassCastException.
     */
    override fun a(obj: Any?) {
        r0_2.d(
            this.target as s0_2.a_2,
            this.handler as nc,
            this.info as ud,
            this.extra as IOException,
            this.flag,
            obj as s0_2?
        )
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

        billing.NavigationHelper.logAdEvent(adManager, id, "Native", adName)
    }
}
