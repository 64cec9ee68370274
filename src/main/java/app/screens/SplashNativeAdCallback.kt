/*
 * Fills the splash screen's ad container with a native ad and then starts the splash transition,
 * unless the user is a subscriber. The ad is also stored on SplashActivity, and a null ad hides
 * the container instead.
 */
package app.screens

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import app.ads4.populateStandardAd
import app.ads4.runIfAttached
import logging.AppLogger
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SplashFragment

/**
 * Callback che mostra il Native Ad nel contenitore dello splash
 * e poi avvia la transizione.
 */
class SplashNativeAdCallback(
    private val fragment: SplashFragment,
    private val nativeAd: NativeAd?
) : (Activity) -> Unit {

    override fun invoke(it: Activity) {
        // Subscribers return here, so this callback handles neither the ad nor the transition for
        // them.
        if (fragment.viewModel.value.isSubscriberUser()) return

        val binding = fragment.binding

        AppLogger.tag("nativeAdResponse")
        AppLogger.log(nativeAd.toString())

        // Clearing the container first keeps repeated calls from stacking several templates in it.
        binding?.adContainer?.removeAllViews()

        if (nativeAd != null) {
            val adView = binding?.adContainer?.let { fl ->
                // Gonfia il template nel contenitore e cerca la view dell'annuncio
                LayoutInflater.from(fl.context)?.inflate(R.layout.camera_native_ad_template, null)?.let { view ->
                    fl.addView(view)
                    // The search starts from the container, so this is null if the inflated
                    // template lacks that id, and populating the ad is then skipped.
                    fl.findViewById<NativeAdView>(R.id.cameraNativeAD)
                }
            }
            if (adView != null) {
                adView.populateStandardAd(nativeAd)
            }
            (fragment.activity as SplashActivity).splashNativeAd = nativeAd
        } else {
            binding?.adContainer?.visibility = View.GONE
        }
        // This line is reached whether or not an ad was shown.
        runIfAttached(fragment) {
            fragment.startSplashTransitionWithDelay()
        }
    }
}
