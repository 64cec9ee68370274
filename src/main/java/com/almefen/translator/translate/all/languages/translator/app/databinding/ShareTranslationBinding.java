/*
 * Binds share_translation, the choice to share a translation as text or as voice, with a close
 * icon. bind checks three ids and the ConstraintLayout root; the close icon comes from the id
 * closIconID although the field is named closeIcon. The public constructor also lets callers pass
 * views directly, without those checks.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;

/**
 * View binding of share_translation, the share choice (the constructor takes the views in the
 * order app.homeresult.HomeResultClickListener passes them).
 */
public final class ShareTranslationBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TextView asText;
  @NonNull public final TextView asVoice;
  @NonNull public final ImageView closeIcon;

  public ShareTranslationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView asText,
      @NonNull TextView asVoice, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.asText = asText;
    this.asVoice = asVoice;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent's layout params still apply; a true flag then calls
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.share_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareTranslationBinding bind(@NonNull View rootView) {
    // id is set before the block, so a missing asText is reported by name on the first break.
    int id = R.id.asText;
    missingId: {
      TextView asText = ViewBindings.findChildViewById(rootView, id);
      if (asText == null) break missingId;
      id = R.id.asVoice;
      TextView asVoice = ViewBindings.findChildViewById(rootView, id);
      if (asVoice == null) break missingId;
      id = R.id.closIconID;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) break missingId;
      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ShareTranslationBinding((ConstraintLayout) rootView, asText, asVoice, closeIcon);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
