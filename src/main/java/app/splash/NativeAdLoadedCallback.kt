/*
 * Shows a loaded native ad in the language screen's ad container for users who are not
 * subscribers, or hides the container when the ad is null. Subscribers get only the first two log
 * lines.
 */
package app.splash

import android.view.View

import com.google.android.gms.ads.nativead.NativeAd
import com.almefen.translator.translate.all.languages.translator.app.R
import app.ads4.populateStandardAd
import app.ads4.inflateMediumAd
import logging.AppLogger
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SettingLanguageActivity

class NativeAdLoadedCallback(private val activity: SettingLanguageActivity) :
    (NativeAd?) -> Unit {
    override fun invoke(nativeAd: NativeAd?) {
        AppLogger.logger.i("nativeAdResponse")
        AppLogger.logger.log("Successfully loaded")
        if (!activity.languageViewModel.isSubscriberUser()) {

                AppLogger.logger.i("nativeAdResponse")
                AppLogger.logger.log(nativeAd.toString())
                // Old views are removed first so an earlier ad never stays beside a new one; a
                // null binding turns every step here into a no-op.
                activity.binding?.adContainer?.removeAllViews()
                if (nativeAd != null) {
                    val adView = activity.binding?.adContainer?.inflateMediumAd(R.layout.language_native_ad_template)
                    adView?.populateStandardAd(nativeAd)
                } else {
                    activity.binding?.adContainer?.visibility = View.GONE

                }
        }
    }
}
