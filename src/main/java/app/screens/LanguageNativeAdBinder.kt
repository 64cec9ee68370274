/*
 * Callback taking an Activity that changes the SelectLanguageFragment's native ad container only
 * when the fragment's premiumManager does not report premium. With an ad, it fills the container
 * with the medium template populated from the given NativeAd; with no ad, it hides the container.
 */
package app.screens

import android.app.Activity
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SelectLanguageFragment
import app.ads4.inflateMediumAd
import app.ads4.populateStandardAd
import logging.AppLogger
import app.ui.home.isPremium
import kotlin.jvm.internal.Lambda

class LanguageNativeAdBinder(
    private val fragment: SelectLanguageFragment,
    private val nativeAd: NativeAd?
) : Lambda<Unit>(1), (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        if ((fragment.premiumManager.isPremium()).not()) {
            with(fragment) {
                AppLogger.i("nativeAdResponse")
                AppLogger.log((nativeAd.toString()))

                // Old children are cleared first, on the null path too, so a previous ad view does
                // not remain.
                binding?.nativeAdContainer?.removeAllViews()

                if (nativeAd != null) {
                    binding?.nativeAdContainer?.let {
                        it.visibility = View.VISIBLE
                        val admobNativeView = it.inflateMediumAd(
                            R.layout.language_native_ad_template)
                        admobNativeView?.populateStandardAd(nativeAd)
                    }
                } else {
                    // With no ad the container is hidden.
                    binding?.nativeAdContainer?.visibility = View.GONE
                }
            }
        }
    }
}
