/*
 * Shows a loaded native ad in the language screen's container, or hides the container when the ad
 * is null, and does nothing for subscribers.
 */
package app.ui.languages

import android.app.Activity
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.languageFragment.LanguageFragment
import app.ads4.inflateLanguageAd
import app.ads4.populateLanguageAd

class LanguageNativeAdLambda(private val fragment: LanguageFragment, val ad: NativeAd?) : (Activity) -> Unit {
    override fun invoke(p1: Activity) {
        if (!fragment.languageViewModel.isSubscriberUser()) {
            // Clearing first removes earlier content, such as the shimmer placeholder, so repeated
            // calls leave a single ad view.
            fragment.binding?.nativeAdContainer?.removeAllViews()
            if (ad != null) {
                (fragment.binding?.nativeAdContainer)?.let {
                    val nativeAdLayout = it.inflateLanguageAd(
                        R.layout.languages_native_ad_template)
                    nativeAdLayout?.populateLanguageAd(ad)
                }
            } else (fragment.binding?.nativeAdContainer)?.visibility = View.GONE
        }

    }
}
