/*
 * Builds and fills the views for Google Mobile Ads native ads. The inflate helpers add a layout to
 * a FrameLayout host and return the NativeAdView found in it by a fixed id. A populate function
 * then binds one NativeAd to that view: headline, body, call to action and, depending on the
 * variant, media, icon or a rating or publisher panel. Each asset view is registered before
 * setNativeAd is called. createShimmerPlaceholder turns an ad layout into a grey animated loading
 * placeholder, and each populate function hides the whole ad view if any step throws.
 */
package app.ads4

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.almefen.translator.translate.all.languages.translator.app.R

/**
 * Inflates with no parent, so the root's XML layout params are dropped and addView gives it
 * FrameLayout's default MATCH_PARENT by MATCH_PARENT params. The return inside let exits the
 * function. Null comes back if inflation yields null or the layout has no view with that id, and
 * in the second case the layout has already been added to the host.
 */
fun FrameLayout.inflateMediumAd(layoutId: Int): NativeAdView? {
    return LayoutInflater.from(context)?.inflate(layoutId, null)?.let { adLayout ->
        this.addView(adLayout)
        return adLayout.findViewById(R.id.mediumNativeAd)
    }
}

/**
 * Same flow as inflateMediumAd, and only the id searched for differs.
 */
fun FrameLayout.inflateMainAd(layoutId: Int): NativeAdView? {
    return LayoutInflater.from(context)?.inflate(layoutId, null)?.let { adLayout ->
        this.addView(adLayout)
        return adLayout.findViewById(R.id.mainNativeAd)
    }
}

fun FrameLayout.inflateLanguageAd(layoutId: Int): NativeAdView? {
    return LayoutInflater.from(context)?.inflate(layoutId, null)?.let { adLayout ->
        this.addView(adLayout)
        // The ad view is looked up only in the newly inflated layout
        return adLayout.findViewById(R.id.languagesNativeAD)
    }
}

/**
 * Returns the ShimmerFrameLayout wrapping the inflated layout, paired with that layout itself, and
 * returns null only if inflation returns null. The layout's root must be a ViewGroup, or the cast
 * below throws ClassCastException, which this function does not catch.
 */
fun Context.createShimmerPlaceholder(layoutId: Int): Pair<ShimmerFrameLayout, View>? {
    return LayoutInflater.from(this)?.inflate(layoutId, null)?.run {
        // Only the root's direct children are restyled below, and views nested deeper keep their
        // own backgrounds and images. The first matching branch wins, so a Button, being a
        // TextView, gets the TextView colour.
        setBackgroundColor(getColor(this.context, android.R.color.transparent))
        (this as ViewGroup).let { group -> (0 until group.childCount).map { group.getChildAt(it) } }.forEach { child ->
            when (child) {
                is LinearLayout -> {
                    child.setBackgroundColor(
                        getColor(
                            child.context, android.R.color.transparent
                        )
                    )
                }

                is RelativeLayout -> {
                    child.setBackgroundColor(
                        getColor(
                            child.context, android.R.color.transparent
                        )
                    )
                }

                is CardView -> {
                    child.setBackgroundColor(
                        getColor(
                            child.context, android.R.color.transparent
                        )
                    )
                }

                is TextView -> {
                    // Every direct TextView child, buttons included, becomes a solid ratecolor bar
                    // standing in for text.
                    child.setBackgroundColor(getColor(child.context, R.color.ratecolor))
                }

                is ConstraintLayout -> {
                    child.setBackgroundColor(
                        getColor(
                            child.context, android.R.color.transparent
                        )
                    )
                }

                is NativeAdView -> {
                    child.setBackgroundColor(
                        getColor(
                            child.context, android.R.color.transparent
                        )
                    )
                }

                is ViewGroup -> {
                    // MediaView is itself a ViewGroup, so it can only reach this branch, and any
                    // other ViewGroup not matched above is left untouched.
                    if (child is MediaView) {
                        child.setBackgroundColor(Color.GRAY)
                    }
                }

                else -> {
                    // Leaf views become grey blocks, and ImageViews also lose their drawable so
                    // only the grey shows.
                    child.setBackgroundColor(Color.GRAY)
                    if (child is ImageView) {
                        child.setImageDrawable(null)
                    }
                }
            }
        }

        // The inflated root has no parent yet because it was inflated with a null root, so moving
        // it into the shimmer container does not throw.
        val shimmerContainer = ShimmerFrameLayout(this@createShimmerPlaceholder).apply {
            addView(this@run)
        }

        // A grey base with a light grey radial highlight sweeping left to right every 1500 ms
        val shimmer =
            Shimmer.ColorHighlightBuilder()
                .apply {
                    setBaseColor(Color.GRAY)
                    setClipToChildren(true)
                }
                .setDuration(1500L)
                .apply {
                    setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                    setShape(Shimmer.Shape.RADIAL)
                }
                .setTilt(20f)
                .apply {
                    setHighlightColor(getColor(shimmerContainer.context, R.color.grey_light))
                }
                .build()

        shimmerContainer.setShimmer(shimmer)

        // The first value is the view to display, and the second is the inflated layout (the run
        // receiver) so the caller can reach its children.
        Pair(shimmerContainer, this)
    }
}

/**
 * Binds a NativeAd to a layout with mainPrimary, mainBody, mainCta and mainIcon ids, where
 * mainIcon is a MediaView rather than an icon image. If mainPrimary is missing or not a TextView,
 * the cast throws and setNativeAd is never reached. The catch then logs the error and makes the
 * whole ad view GONE.
 */
fun NativeAdView.populateMainAd(nativeAd: NativeAd) {
    try {
        // Locate the view that will hold the headline, set its text, and use the
        // NativeAdView's headlineView property to register it.
        headlineView = findViewById(R.id.mainPrimary)
        bodyView = findViewById<TextView>(R.id.mainBody)
        callToActionView = findViewById<Button>(R.id.mainCta)

        (headlineView as TextView).text = nativeAd.headline
        // Call-to-action (CTA) assets.
        if (nativeAd.callToAction == null) {
            // INVISIBLE keeps the button's space so the layout does not shift when an ad lacks a
            // call to action, whereas the media below collapses with GONE.
            callToActionView?.visibility = View.INVISIBLE
        } else {
            callToActionView?.visibility = View.VISIBLE
            (callToActionView as TextView).text = nativeAd.callToAction
        }

        // Body assets.
        if (nativeAd.body == null) {
            bodyView?.visibility = View.INVISIBLE
        } else {
            bodyView?.visibility = View.VISIBLE
            (bodyView as TextView).text = nativeAd.body
        }

        // Locate the view that will hold the media.
        val mainMediaView = findViewById<MediaView>(R.id.mainIcon)
        mediaView = mainMediaView

        // Get the media content and set it to the media view.
        if (nativeAd.mediaContent != null && mediaView != null) {
            // With no media content, the MediaView collapses with GONE. The hierarchy listener
            // fits any ImageView later added inside the MediaView with CENTER_INSIDE.
            mediaView!!.setMediaContent(nativeAd.mediaContent!!)
            mainMediaView?.setOnHierarchyChangeListener(ChildImageScaler(0))
            mainMediaView.visibility = View.VISIBLE
        } else {
            mainMediaView.visibility = View.GONE
        }

        // Ensure you call this method to set up the ad view with the native ad.
        setNativeAd(nativeAd)
        // The view is shown only once setNativeAd has returned, so a failure anywhere above leads
        // to the GONE state in the catch instead.
        visibility = View.VISIBLE
    } catch (ex: Exception) {
        ex.printStackTrace()
        Log.d("HomeResultNativeADD", ex.message.toString())
        // A failure takes the ad out of the layout rather than showing a half-filled view, while
        // the host FrameLayout still holds the hidden child.
        visibility = View.GONE
    }
}

/**
 * Wraps the lambda in DebouncedClickListener and replaces any listener already set, since a view
 * holds only one click listener.
 */
fun View.setOnClickCallback(l: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(l))
}

/**
 * Follows the same binding pattern as populateMainAd for a layout with languageAd ids, but uses an
 * icon image instead of media and does not log on failure.
 */
fun NativeAdView.populateLanguageAd(nativeAd: NativeAd) {
    try {
        headlineView = findViewById(R.id.languageAdPrimary)
        bodyView = findViewById<TextView>(R.id.languageAdBody)
        callToActionView = findViewById<AppCompatButton>(R.id.languageAdCta)
        iconView = findViewById(R.id.languageAdIcon)

        // Headline
        (headlineView as TextView).text = nativeAd.headline

        // Body
        if (nativeAd.body == null) {
            bodyView?.visibility = View.INVISIBLE
        } else {
            bodyView?.visibility = View.VISIBLE
            (bodyView as TextView).text = nativeAd.body
        }

        // Call To Action
        if (nativeAd.callToAction == null) {
            callToActionView?.visibility = View.INVISIBLE
        } else {
            callToActionView?.visibility = View.VISIBLE
            (callToActionView as TextView).text = nativeAd.callToAction
        }

        // Icon
        if (nativeAd.icon == null) {
            // A missing icon collapses with GONE, unlike body and call to action, which keep their
            // space with INVISIBLE.
            iconView?.visibility = View.GONE
        } else {
            (iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
            iconView?.visibility = View.VISIBLE
        }
        // setNativeAd runs only after every asset view has been assigned and filled above.
        setNativeAd(nativeAd)
        visibility = View.VISIBLE
    } catch (ex: Exception) {
        ex.printStackTrace()
        visibility = View.GONE
    }
}

/**
 * Binds the generic layout (primary, body, cta and icon ids), then shows one of two optional
 * panels: adRating with price and star rating, or adPublisher with the advertiser name.
 */
fun NativeAdView.populateStandardAd(nativeAd: NativeAd) {
    try {
        headlineView = findViewById(R.id.primary)
        bodyView = findViewById<TextView>(R.id.body)
        callToActionView = findViewById<TextView>(R.id.cta)
        iconView = findViewById(R.id.icon)

        // Headline
        (headlineView as TextView).text = nativeAd.headline

        // Body
        if (nativeAd.body == null) {
            bodyView?.visibility = View.INVISIBLE
        } else {
            bodyView?.visibility = View.VISIBLE
            (bodyView as TextView).text = nativeAd.body
        }

        // Call To Action
        if (nativeAd.callToAction == null) {
            callToActionView?.visibility = View.INVISIBLE
        } else {
            callToActionView?.visibility = View.VISIBLE
            (callToActionView as TextView).text = nativeAd.callToAction
        }

        // Icon
        if (nativeAd.icon == null) {
            iconView?.visibility = View.GONE
        } else {
            (iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
            iconView?.visibility = View.VISIBLE
        }

        // Price Or Publisher
        if (nativeAd.starRating != null && nativeAd.price != null) {
            // The other panel is hidden first so only one is visible, and either panel may be
            // absent from the layout, which the safe calls allow for.
            val publisherAdView: ConstraintLayout? =
                findViewById(R.id.adPublisher)
            publisherAdView?.visibility = View.GONE

            val ratingAdView: ConstraintLayout? =
                findViewById(R.id.adRating)
            ratingAdView?.apply {
                visibility = View.VISIBLE
                val lblAdStar =
                    this.findViewById<TextView>(R.id.lblAdStar)
                val lblAdPrice = this.findViewById<TextView>(R.id.lblAdPrice)
                if (nativeAd.price == null) {
                    lblAdPrice.visibility = View.GONE
                } else {
                    lblAdPrice.text = nativeAd.price
                }

                // Stars
                if (nativeAd.starRating == null) {
                    lblAdStar.visibility = View.GONE
                } else {
                    // The Double rating is shown in its string form, so 4.5 appears as "4.5".
                    lblAdStar.text = "${nativeAd.starRating}"
                }
            }
        } else {
            val ratingAdView: ConstraintLayout? =
                findViewById(R.id.adRating)
            ratingAdView?.visibility = View.GONE
            val publisherAdView: ConstraintLayout? =
                findViewById(R.id.adPublisher)
            publisherAdView?.apply {
                visibility = View.VISIBLE
                val lblAdPublisher = this.findViewById<TextView>(R.id.lblAdPublisher)
                // With no advertiser, only the label is hidden, and the adPublisher panel stays
                // VISIBLE.
                if (nativeAd.advertiser != null) {
                    lblAdPublisher.text = nativeAd.advertiser
                } else {
                    lblAdPublisher.visibility = View.GONE
                }
            }
        }
        setNativeAd(nativeAd)
        visibility = View.VISIBLE
    } catch (ex: Exception) {
        ex.printStackTrace()
        visibility = View.GONE
    }
}
