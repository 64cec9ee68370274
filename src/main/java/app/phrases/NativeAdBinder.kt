/*
 * Fills the phrases screen's ad container, either with a shimmer placeholder while an ad loads or
 * with a native ad view filled from the loaded NativeAd. Subscribers get nothing. To bind a real
 * ad, the container is cleared and the template is inflated and added. Its asset views are then
 * registered on the NativeAdView and the ad's fields are copied into them. Any failure along the
 * way hides the ad view.
 */
package app.phrases

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.PhrasesBinding
import logging.AppLogger
import app.ads4.createShimmerPlaceholder
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.phrasesFragment.PhrasesFragment

class NativeAdBinder(
    private val fragment: PhrasesFragment,
    private val useTemplate: Boolean,
    private val nativeAd: NativeAd?,
) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        val fragment = fragment
        // For subscribers the container is left exactly as it is.
        if (fragment.subscriptionHelper.isSubscriberUser()) return
        // The binding may be null once the view is gone, so each access below is null-safe and
        // then does nothing.
        val binding = fragment.binding as PhrasesBinding?
        if (useTemplate) {
            // Template placeholder shown in the ad container
            val placeholder = fragment.context?.createShimmerPlaceholder(R.layout.phrases_native_ad_template)
            // Only the first element of the placeholder result is added, replacing whatever the
            // container held.
            placeholder?.let {
                (fragment.binding as PhrasesBinding?)?.nativeAdHome?.removeAllViews()
                (fragment.binding as PhrasesBinding?)?.nativeAdHome?.addView(it.first)
            }
        } else {
            // The container is cleared even when nativeAd is null, so a failed load leaves it
            // empty rather than showing a stale ad or placeholder.
            binding?.nativeAdHome?.removeAllViews()
            if (nativeAd != null) {
                // inflateTemplate has already attached the template to the container; null means
                // the binding was gone.
                val view = inflateTemplate(fragment)
                if (view != null) {
                    try {
                        // Registering the asset views lets NativeAdView treat clicks on them as ad
                        // clicks, and they must be set before setNativeAd.
                        view.headlineView = view.findViewById(R.id.phrasesAdPrimary)
                        view.bodyView = view.findViewById(R.id.phrasesAdBody)
                        view.callToActionView = view.findViewById(R.id.phrasesAdCta)
                        view.iconView = view.findViewById(R.id.phrasesAdIcon)

                        AppLogger.log("nativeAdValues:: body " + nativeAd.body + " cta:: " + nativeAd.callToAction + " body:: " + nativeAd.body)
                        (view.headlineView as TextView).text = nativeAd.headline
                        // A missing body or call to action becomes INVISIBLE and keeps its space,
                        // while a missing icon below becomes GONE and collapses.
                        if (nativeAd.body == null) {
                            view.bodyView?.visibility = View.INVISIBLE
                        } else {
                            view.bodyView?.visibility = View.VISIBLE
                            (view.bodyView as TextView).text = nativeAd.body
                        }
                        if (nativeAd.callToAction == null) {
                            view.callToActionView?.visibility = View.INVISIBLE
                        } else {
                            view.callToActionView?.visibility = View.VISIBLE
                            (view.callToActionView as TextView).text = nativeAd.callToAction
                        }
                        if (nativeAd.icon == null) {
                            view.iconView?.visibility = View.GONE
                        } else {
                            (view.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                            view.iconView?.visibility = View.VISIBLE
                        }
                        // The rating row replaces the publisher row only when the ad has both a
                        // star rating and a price. For example, rating 4.5 with a price shows
                        // "4.5" and the price, while a missing price falls to the advertiser row.
                        if (nativeAd.starRating != null && nativeAd.price != null) {
                            view.findViewById<ConstraintLayout>(R.id.adPublisher)?.visibility = View.GONE
                            view.findViewById<ConstraintLayout>(R.id.adRating)?.let { layout ->
                                layout.visibility = View.VISIBLE
                                val starText = layout.findViewById<TextView>(R.id.lblAdStar)
                                val priceText = layout.findViewById<TextView>(R.id.lblAdPrice)
                                if (nativeAd.price == null) priceText.visibility = View.GONE else priceText.text = nativeAd.price
                                if (nativeAd.starRating == null) starText.visibility = View.GONE else starText.text = nativeAd.starRating.toString()
                            }
                        } else {
                            view.findViewById<ConstraintLayout>(R.id.adRating)?.visibility = View.GONE
                            view.findViewById<ConstraintLayout>(R.id.adPublisher)?.let {
                                it.visibility = View.VISIBLE
                                val publisher = it.findViewById<TextView>(R.id.lblAdPublisher)
                                // When the ad names no advertiser, the publisher label is hidden,
                                // leaving that row empty.
                                if (nativeAd.advertiser != null) publisher.text = nativeAd.advertiser else publisher.visibility = View.GONE
                            }
                        }
                        // The ad is attached last, after every asset view is registered and
                        // filled, and only then is the view shown.
                        view.setNativeAd(nativeAd)
                        view.visibility = View.VISIBLE
                    } catch (ex: Exception) {
                        // Any cast or lookup failure, such as an asset id that is not a TextView,
                        // hides the whole ad view instead of propagating.
                        ex.printStackTrace()
                        AppLogger.log("nativeAdValues:: ${ex.localizedMessage}")
                        view.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Inflates the template without a parent, adds it to nativeAdHome and returns the NativeAdView
     * found by id in the container. Returns null if the binding or inflated view is missing.
     */
    private fun inflateTemplate(fragment: PhrasesFragment): NativeAdView? {
        val container = (fragment.binding as PhrasesBinding?)?.nativeAdHome ?: return null
        val inflated = LayoutInflater.from(container.context)?.inflate(R.layout.phrases_native_ad_template, null) ?: return null
        container.addView(inflated)
        return container.findViewById(R.id.phrasesNativeAD)
    }
}
