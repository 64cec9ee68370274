/*
 * Fills the language screen's native ad slot. A shimmer placeholder goes in first, then the cached
 * primary ad is shown or a new one is requested. Either way the ad reaches LanguageNativeAdLambda
 * through runIfAttached, and that lambda replaces the placeholder.
 */
package app.ui.languages

import android.app.Activity
import android.util.Log
import com.almefen.translator.translate.all.languages.translator.app.R
import app.ads2.AdManager
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.languageFragment.LanguageFragment
import app.ads4.createShimmerPlaceholder
import app.ads4.logAnalyticsEvent
import app.ads4.runIfAttached
import com.google.android.gms.ads.nativead.NativeAd

class LoadNativeAdLambda(private val fragment: LanguageFragment) : (Activity) -> Unit {
    override fun invoke(p1: Activity) {
        // Add the placeholder view to the native ad container
        fragment.requireContext().createShimmerPlaceholder( R.layout.languages_native_ad_template
        )?.let { pair ->
            fragment.binding?.nativeAdContainer?.addView(pair.first)
        }

        // Request or reuse native ad
        with(fragment.adViewModel) {
            // requireContext here and above throws if the fragment is detached when this runs.
            val context = fragment.requireContext()
            val adUnitId = fragment.getString(R.string.language_select_native_ad)
            val callback: (NativeAd?) -> Unit = { ad -> fragment.runIfAttached(LanguageNativeAdLambda(fragment, ad)) }
            // The cast throws if adRepository is not an AdManager.
            val manager = adRepository as AdManager
            Log.e("AD_FAILED_DATA", "languagesNativeAds: " + manager.primaryNativeAd)
            val nativeAd = manager.primaryNativeAd
            // A cached ad is reused with no new request or analytics event; only a missing ad is
            // logged and loaded, and it arrives later through the same callback.
            if (nativeAd == null) {
                context.logAnalyticsEvent("languages_screen", "languages native ad requested")
                manager.loadNativeLanguageAd("languages", context, adUnitId, callback)
            } else {
                callback.invoke(nativeAd)
            }
        }
    }
}
