package ads

import com.google.android.gms.ads.nativead.NativeAd

/** Listeners of ad loads that screens hand to the ad managers. */
object AdListeners {
    /** A native-ad load result: the ad, or a failure when none came. */
    interface NativeAdListener : (NativeAd?) -> Unit {
        fun onNativeAdLoaded(nativeAd: NativeAd)
        fun onNativeAdFailed(message: String)

        override fun invoke(nativeAd: NativeAd?) {
            if (nativeAd != null) onNativeAdLoaded(nativeAd) else onNativeAdFailed("no native ad")
        }
    }
}
