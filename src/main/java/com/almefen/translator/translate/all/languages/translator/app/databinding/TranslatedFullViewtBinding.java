/*
 * Binds tranlated_full_view, a full-screen view of one translation with close, copy and share
 * icons, a Lottie speak animation, a language label and the translated text. bind finds the six
 * views by layout ids that differ from the field names and passes them to the public constructor.
 * The constructor also fills three alias fields from the same arguments, so code using either set
 * of names touches the same views.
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
import com.airbnb.lottie.LottieAnimationView;
import com.almefen.translator.translate.all.languages.translator.app.R;

/**
 * View binding of tranlated_full_view, the full view of a translation (the constructor takes the
 * views in the order app.homeresult.HomeResultClickListener passes them).
 */
public final class TranslatedFullViewtBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView closeIcon;
  /**
   * Found under copyTextID; shareButton below comes from shareTextID.
   */
  @NonNull public final ImageView copyButton;
  /**
   * Found under pronounceOutPutTxtAnim, and languageText under pronounceOutputLangText.
   */
  @NonNull public final LottieAnimationView speakAnimation;
  @NonNull public final TextView languageText;
  @NonNull public final ImageView shareButton;
  @NonNull public final TextView translatedText;

  // the same views under the names other callers use: the text, and the idle and speaking states
  @NonNull public final TextView speakingText;
  @NonNull public final TextView idleView;
  @NonNull public final LottieAnimationView speakingView;

  public TranslatedFullViewtBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView copyButton,
      @NonNull LottieAnimationView speakAnimation, @NonNull TextView languageText,
      @NonNull ImageView shareButton, @NonNull TextView translatedText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.copyButton = copyButton;
    this.speakAnimation = speakAnimation;
    this.languageText = languageText;
    this.shareButton = shareButton;
    this.translatedText = translatedText;
    // The aliases take the same arguments, not copies: speakingText is translatedText, idleView is
    // the language label and speakingView is the animation.
    this.speakingText = translatedText;
    this.idleView = languageText;
    this.speakingView = speakAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslatedFullViewtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslatedFullViewtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the root through addView and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tranlated_full_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslatedFullViewtBinding bind(@NonNull View rootView) {
    // Lookups go closeIconID, copyTextID, pronounceOutPutTxtAnim, pronounceOutputLangText,
    // shareTextID, translatedText, and id holds the current one; for example, a layout lacking
    // shareTextID fails after four views are found and reports shareTextID.
    int id = R.id.closeIconID;
    missingId: {
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) break missingId;
      id = R.id.copyTextID;
      ImageView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) break missingId;
      id = R.id.pronounceOutPutTxtAnim;
      LottieAnimationView speakAnimation = ViewBindings.findChildViewById(rootView, id);
      if (speakAnimation == null) break missingId;
      id = R.id.pronounceOutputLangText;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) break missingId;
      id = R.id.shareTextID;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) break missingId;
      id = R.id.translatedText;
      TextView translatedText = ViewBindings.findChildViewById(rootView, id);
      if (translatedText == null) break missingId;
      // The root cast needs a ConstraintLayout root.
      return new TranslatedFullViewtBinding((ConstraintLayout) rootView, closeIcon, copyButton,
          speakAnimation, languageText, shareButton, translatedText);
    }
    // Full resource name of the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
