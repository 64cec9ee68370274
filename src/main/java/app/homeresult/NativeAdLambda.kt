/*
 * Renders the native ad slot of the result screen from the fragment's current nativeAd. It ends at
 * once for subscribers or when the binding is gone. Otherwise the ad layout is hidden, and then
 * either a shimmer placeholder fills the container, or the container is cleared and, if an ad is
 * present, the layout is shown and the ad is inflated and populated.
 */
package app.homeresult

import android.app.Activity
import android.util.Log
import android.view.View
import logging.AppLogger
import app.ads4.createShimmerPlaceholder
import app.ads4.inflateMainAd
import app.ads4.populateMainAd
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.homeResultFragment.HomeResultFragment

// Shows the placeholder while loading, or the loaded native ad.
class NativeAdLambda(
    private val fragment: HomeResultFragment,
    private val isCallback: Boolean
) : Function1<Activity, Unit> {
    override fun invoke(activity: Activity) {
        if (fragment.languageViewModel.isSubscriberUser()) return
        val binding = fragment.binding ?: return
        AppLogger.logger.debug("HomeResultNative is callback $isCallback and ${fragment.nativeAd != null}")
        // Hidden first, so the placeholder path leaves the layout hidden and only a present ad
        // makes it visible again.
        binding.nativeAdLayout.visibility = View.GONE
        val container = binding.nativeFrameContainer
        if (isCallback) {
            // A null context gives no shimmer, and the container is then left as it was instead of
            // being cleared.
            val shimmer = fragment.context?.createShimmerPlaceholder(R.layout.main_native_ad_template)
            if (shimmer != null) {
                container.removeAllViews(); container.addView(shimmer.first)
            }
        } else {
            container.removeAllViews()
            Log.d("HomeResultNativeADD", "native Ad : ${fragment.nativeAd} ")
            if (fragment.nativeAd != null) {

                binding.nativeAdLayout.visibility = View.VISIBLE
                // Inflating can give null, and then the layout stays visible with an empty
                // container.
                val inflated = container.inflateMainAd(R.layout.main_native_ad_template)
                if (fragment.nativeAd != null && inflated != null) {
                    inflated.populateMainAd(fragment.nativeAd!!)
                }
            }
        }
    }
}
