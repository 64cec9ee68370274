/*
 * When invoked with an activity, and only for users the translator view model does not report as
 * subscribers, this clears the camera screen's native ad frame, inflates the language ad template
 * into it, fills that view from the held native ad and then logs the load.
 */
package app.screens

import android.app.Activity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.almefen.translator.translate.all.languages.translator.app.R
import app.ads4.inflateLanguageAd
import app.ads4.populateLanguageAd
import databinding.FragmentCameraBinding as CameraBinding
import logging.AppLogger

class CameraNativeAdCallback(val fragment: CameraFragment, val nativeAd: NativeAd) : Function1<Activity, Unit> {
    override fun invoke(p1: Activity) {
        if (!fragment.translatorViewModel.isSubscriberUser()) {
            val cameraBinding = fragment.binding as CameraBinding?
            cameraBinding?.nativeAdFrame?.removeAllViews()
            val cameraBinding1 = fragment.binding as CameraBinding?
            var adView: NativeAdView? = null
            val frameLayout = cameraBinding1?.nativeAdFrame
            if (frameLayout != null) {
                adView = frameLayout.inflateLanguageAd(R.layout.languages_native_ad_template)
            }
            if (adView != null) {
                adView.populateLanguageAd(nativeAd)
            }
            AppLogger.instance.log("cameraNativeResponse:: loaded")
        }
    }
}
