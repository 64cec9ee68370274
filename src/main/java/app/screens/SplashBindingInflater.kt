/*
 * Inflates the splash layout with no parent and binds its required child views into a
 * SplashBinding. Views are looked up in a fixed order: animationView, btnGetStarted, loader,
 * loadingAnim, splashNativeAd, tvGetStarted, then tvTermsAndCondition. The first missing view sets
 * the ID reported in the NullPointerException, so a layout that lacks several views names only the
 * earliest of them.
 */
package app.screens

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.almefen.translator.translate.all.languages.translator.app.AppResources
import com.almefen.translator.translate.all.languages.translator.app.databinding.SplashBinding

object SplashBindingInflater : (LayoutInflater) -> SplashBinding {
    override fun invoke(p1: LayoutInflater): SplashBinding {
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and
        // with a null root the root's layout params come only from the later attach.
        val inflate = (p1.inflate(AppResources.layout.fragment_splash, null, false)) as ConstraintLayout
        // i starts at the animationView ID because every reassignment sits inside that first
        // check, so a missing animationView reports this initial value.
        var i = AppResources.id.animationView
        val animationView = inflate.findViewById<LottieAnimationView>(AppResources.id.animationView)
        if (animationView != null) {
            val btnGetStarted = inflate.findViewById<ConstraintLayout>(AppResources.id.btnGetStarted)
            if (btnGetStarted != null) {
                // The loader and tvGetStarted must exist, but they are only checked and never
                // stored in the binding.
                if (inflate.findViewById<CircularProgressIndicator>(AppResources.id.loader) != null) {
                    val loadingAnim = inflate.findViewById<LottieAnimationView>(AppResources.id.loadingAnim)
                    if (loadingAnim != null) {
                        val splashNativeAd = inflate.findViewById<FrameLayout>(AppResources.id.splashNativeAd)
                        if (splashNativeAd != null) {
                            if (inflate.findViewById<TextView>(AppResources.id.tvGetStarted) != null) {
                                val tvTermAndCon =
                                    inflate.findViewById<TextView>(AppResources.id.tvTermsAndCondition)
                                if (tvTermAndCon != null) {
                                    return SplashBinding(inflate, animationView, btnGetStarted, loadingAnim, splashNativeAd, tvTermAndCon)
                                }
                                i = AppResources.id.tvTermsAndCondition
                            } else {
                                i = AppResources.id.tvGetStarted
                            }
                        } else {
                            i = AppResources.id.splashNativeAd
                        }
                    } else {
                        i = AppResources.id.loadingAnim
                    }
                } else {
                    i = AppResources.id.loader
                }
            } else {
                i = AppResources.id.btnGetStarted
            }
        }
        // For example, if only splashNativeAd is missing, i holds its ID and getResourceName puts
        // its full resource name, package, type and entry, into the message.
        throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(i)))
    }
}
