/*
 * Fills the settings screen's nativeAdHistory container for non-subscribers: with isFromCallback
 * true it shows a shimmer placeholder, otherwise it clears the container and renders nativeAd from
 * the main template.
 */
package app.screens

import com.google.android.gms.ads.nativead.NativeAd
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SettingFragment
import databinding.SettingBinding
import logging.AppLogger
import app.ads4.createShimmerPlaceholder
import app.ads4.inflateMainAd
import app.ads4.populateMainAd

class SettingNativeAdCallback(
    private val fragment: SettingFragment,
    private val isFromCallback: Boolean,
    private val nativeAd: NativeAd?
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Subscribers, or a binding that is missing or of another type, end the call with the
        // container unchanged.
        if (fragment.preferences.isSubscriberUser()) return
        val binding = fragment.binding as? SettingBinding ?: return
        AppLogger.logger.info(
            "HistoryNative is callback $isFromCallback and ${nativeAd != null}"
        )
        val nativeAdContainer = binding.nativeAdHistory
        if (isFromCallback) {
            val context = fragment.context
            val shimmerPlaceholder = context?.let {
                createShimmerPlaceholder(
                    it,
                    R.layout.main_native_ad_template
                )
            }
            // The container is cleared only when a placeholder was built, so a null context leaves
            // the current views in place.
            if (shimmerPlaceholder != null) {
                nativeAdContainer.removeAllViews()
                val shimmerView = shimmerPlaceholder.first
                nativeAdContainer.addView(shimmerView)
            }
        } else {
            // The container is cleared even when nativeAd is null, so a null ad leaves it empty.
            nativeAdContainer.removeAllViews()
            val nativeAd = nativeAd
            if (nativeAd != null) {
                val inflateMainAd = nativeAdContainer.inflateMainAd(
                    R.layout.main_native_ad_template
                )
                if (inflateMainAd != null) {
                    inflateMainAd.populateMainAd(nativeAd)
                }
            }
        }
    }
}
