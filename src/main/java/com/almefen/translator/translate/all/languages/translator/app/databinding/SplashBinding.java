/*
 * Holds the views of the splash screen: two Lottie animations, the get-started button, a native ad
 * slot, a content layout and the terms text. The views arrive through the public constructor,
 * except contentLayout, which the constructor finds itself.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.almefen.translator.translate.all.languages.translator.app.R;

/** View binding of fragment_splash (built by app.screens.SplashBindingInflater). */
public final class SplashBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final LottieAnimationView animationView;
  @NonNull public final ConstraintLayout btnGetStarted;
  @NonNull public final LottieAnimationView loadingAnim;
  @NonNull public final FrameLayout splashNativeAd;
  /** The native-ad slot under the name the ad callbacks use. */
  @NonNull public final FrameLayout adContainer;
  @NonNull public final LinearLayout contentLayout;
  @NonNull public final TextView tvTermsAndCondition;

  public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationView,
      @NonNull ConstraintLayout btnGetStarted, @NonNull LottieAnimationView loadingAnim,
      @NonNull FrameLayout splashNativeAd, @NonNull TextView tvTermsAndCondition) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnGetStarted = btnGetStarted;
    this.loadingAnim = loadingAnim;
    this.splashNativeAd = splashNativeAd;
    // adContainer is the same object as splashNativeAd, so ad code and splash code write to one
    // FrameLayout.
    this.adContainer = splashNativeAd;
    // Looked up by id under rootView at construction rather than passed in, so the caller need not
    // find it, but the layout must contain contentLayout.
    this.contentLayout = rootView.findViewById(R.id.contentLayout);
    this.tvTermsAndCondition = tvTermsAndCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
