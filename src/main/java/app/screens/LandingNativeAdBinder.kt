/*
 * Fills the landing screen's ad container with a native ad when invoked; the activity it receives
 * is ignored. Subscribers get nothing. Otherwise the container is cleared, a native ad template is
 * inflated into it, and the ad's headline, body, call-to-action and media are bound to the
 * template's views before the ad is attached to the NativeAdView. When no ad was supplied, the
 * screen is sent straight to home instead. An exception while binding hides the ad view instead of
 * propagating.
 */
package app.screens

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.almefen.translator.translate.all.languages.translator.app.R
import app.ads4.ChildImageScaler
import com.almefen.translator.translate.all.languages.translator.app.databinding.LandingBinding
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.LandingScreen

/**
 * LandingScreenHandler's index-0 branch wraps the ad from an AdInfo result in this binder and
 * passes it to runIfAttached.
 */
class LandingNativeAdBinder(
    private val landingScreen: LandingScreen,
    private val ad: NativeAd?
) : (Activity) -> Unit {

    override fun invoke(unused: Activity) {
        if (landingScreen.subscription.isSubscriberUser()) {
            return
        }

        (landingScreen.binding as? LandingBinding)?.adContainer?.removeAllViews()

        if (ad != null) {
            val adView = (landingScreen.binding as? LandingBinding)?.adContainer?.let {
                val inflater = LayoutInflater.from(it.context)
                // The template is inflated with a null root and then added by hand. adView is null
                // if the binding, the inflation or the landingNativeAd lookup yields nothing, and
                // then nothing is bound.
                inflater?.inflate(R.layout.landing_native_ad_template, null)?.also { view ->
                    it.addView(view)
                }?.findViewById<NativeAdView>(R.id.landingNativeAd)
            }
            if (adView != null) {
                try {
                    adView.headlineView = adView.findViewById(R.id.landingPrimary)
                    adView.bodyView = adView.findViewById(R.id.landingBody)
                    adView.callToActionView = adView.findViewById(R.id.landingCta)
                    (adView.headlineView as TextView).text = ad.headline
                    // INVISIBLE keeps the missing field's space, so the template does not reflow
                    // when the ad has no body or call to action.
                    if (ad.body == null) adView.bodyView?.visibility = View.INVISIBLE
                    else {
                        adView.bodyView?.visibility = View.VISIBLE
                        (adView.bodyView as TextView).text = ad.body
                    }
                    if (ad.callToAction == null) adView.callToActionView?.visibility = View.INVISIBLE
                    else {
                        adView.callToActionView?.visibility = View.VISIBLE
                        (adView.callToActionView as TextView).text = ad.callToAction
                    }

                    val mediaView = adView.findViewById<MediaView>(R.id.landing_ad_media_view)
                    adView.mediaView = mediaView
                    val currentMediaView = adView.mediaView

                    // Media is shown only when the ad has media content and the template has a
                    // media view. Otherwise the media view is collapsed with GONE.
                    if (ad.mediaContent != null && currentMediaView != null) {
                        currentMediaView.setMediaContent(ad.mediaContent!!)
                        mediaView?.setOnHierarchyChangeListener(ChildImageScaler(1))
                        mediaView.visibility = View.VISIBLE
                    } else {
                        mediaView.visibility = View.GONE
                    }

                    // setNativeAd is called after every asset view has been registered and filled.
                    adView.setNativeAd(ad)
                    adView.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                    adView.visibility = View.GONE
                }
            }
        } else {
            LandingScreen.goToHome(landingScreen)
        }
    }
}
