/*
 * Binds landing_screen: inflate builds the layout and bind looks up nine child views by id in a
 * fixed order, stopping at the first absent one. The ad container, the animation image and the six
 * feature buttons are held as public fields, and the private constructor is reached only through
 * bind. Renaming an id in the layout means renaming the matching lookup here, or bind fails at run
 * time with that id in the message.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;

/**
 * View binding of landing_screen. The feature buttons keep the names the landing helpers give
 * them: skipButton text, startButton conversation, languageButton camera, historyButton phrases,
 * moreButton history, backButton premium.
 */
public final class LandingBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  /**
   * Ad slot in the layout; bind fails if the layout lacks it.
   */
  @NonNull public final FrameLayout adContainer;
  @NonNull public final TextView backButton;
  /**
   * A RelativeLayout inside the root; bind only checks that it exists.
   */
  @NonNull public final RelativeLayout container;
  @NonNull public final TextView historyButton;
  @NonNull public final ImageView landingAnimView;
  @NonNull public final TextView languageButton;
  @NonNull public final TextView moreButton;
  @NonNull public final TextView skipButton;
  @NonNull public final TextView startButton;

  private LandingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView backButton, @NonNull RelativeLayout container, @NonNull TextView historyButton,
      @NonNull ImageView landingAnimView, @NonNull TextView languageButton, @NonNull TextView moreButton,
      @NonNull TextView skipButton, @NonNull TextView startButton) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.backButton = backButton;
    this.container = container;
    this.historyButton = historyButton;
    this.landingAnimView = landingAnimView;
    this.languageButton = languageButton;
    this.moreButton = moreButton;
    this.skipButton = skipButton;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with a null parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment, when asked for, is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.landing_screen, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static LandingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, adContainer first and startButton last; id always holds the one
    // just tried, so a layout missing only moreButton reports moreButton even though six earlier
    // views were found.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) break missingId;
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) break missingId;
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) break missingId;
      id = R.id.historyButton;
      TextView historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) break missingId;
      id = R.id.landingAnimView;
      ImageView landingAnimView = ViewBindings.findChildViewById(rootView, id);
      if (landingAnimView == null) break missingId;
      id = R.id.languageButton;
      TextView languageButton = ViewBindings.findChildViewById(rootView, id);
      if (languageButton == null) break missingId;
      id = R.id.moreButton;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) break missingId;
      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) break missingId;
      id = R.id.startButton;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) break missingId;
      // Reached only when all nine lookups succeed; the root cast throws ClassCastException if the
      // root of landing_screen is not a LinearLayout.
      return new LandingBinding((LinearLayout) rootView, adContainer, backButton, container, historyButton,
          landingAnimView, languageButton, moreButton, skipButton, startButton);
    }
    // getResourceName turns the failing id back into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
