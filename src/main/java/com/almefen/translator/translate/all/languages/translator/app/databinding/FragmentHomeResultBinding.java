/*
 * Binds the result screen's layout to typed fields. inflate expands fragment_home_result,
 * optionally attaches it to a parent, and hands the root to bind. bind looks up twenty-one
 * required child views by ID and passes them, with the root, to the private constructor. The
 * constructor stores each view once, then points ten alias fields at eight of those same views, so
 * an alias and its original are one object. If any lookup finds nothing, binding stops with a
 * NullPointerException that names the missing ID.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.almefen.translator.translate.all.languages.translator.app.R;

/**
 * View binding of fragment_home_result, the result screen. Further fields carry the other names
 * the result screen's helpers give these views.
 */
public final class FragmentHomeResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView backButton;
  @NonNull public final TextView fromLanguage;
  @NonNull public final TextView toLanguage;
  @NonNull public final ImageView swapButton;
  @NonNull public final TextView pronounceInputText;
  @NonNull public final LottieAnimationView pronounceInputTxtAnim;
  @NonNull public final TextView inputText;
  @NonNull public final TextView pronounceOutputLangText;
  @NonNull public final LottieAnimationView pronounceOutPutTxtAnim;
  @NonNull public final TextView outputText;
  @NonNull public final ImageView bookmarkButton;
  @NonNull public final ImageView copyButton;
  @NonNull public final ImageView shareButton;
  @NonNull public final ImageView fullViewButton;
  @NonNull public final ImageView aiButton;
  @NonNull public final EditText writeSomethingEdittext;
  @NonNull public final FrameLayout frameLayoutID;
  @NonNull public final CardView nativeAdLayout;
  @NonNull public final FrameLayout nativeFrameContainer;
  @NonNull public final TextView measuredText;
  @NonNull public final TextView wordText;

  // the same views under the names other callers use
  @NonNull public final TextView sourceText;
  @NonNull public final TextView resultText;
  @NonNull public final TextView sourceLanguage;
  @NonNull public final TextView targetLanguage;
  /**
   * fromLanguageCode and sourceLanguageCaps are both the pronounceInputText view, so text set
   * through one shows through the other; the same holds for toLanguageCode and targetLanguageCaps,
   * which are both pronounceOutputLangText.
   */
  @NonNull public final TextView fromLanguageCode;
  @NonNull public final TextView sourceLanguageCaps;
  @NonNull public final TextView toLanguageCode;
  @NonNull public final TextView targetLanguageCaps;
  /**
   * The two playing icons are the pronounce animations themselves, so starting or stopping an icon
   * drives the same LottieAnimationView as pronounceInputTxtAnim or pronounceOutPutTxtAnim.
   */
  @NonNull public final LottieAnimationView inputPlayingIcon;
  @NonNull public final LottieAnimationView outputPlayingIcon;

  /**
   * Private, so instances come only from bind; the aliases are not parameters, which keeps each
   * one tied to the view it copies rather than to a separately supplied one.
   */
  private FragmentHomeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton,
      @NonNull TextView fromLanguage,
      @NonNull TextView toLanguage,
      @NonNull ImageView swapButton,
      @NonNull TextView pronounceInputText,
      @NonNull LottieAnimationView pronounceInputTxtAnim,
      @NonNull TextView inputText,
      @NonNull TextView pronounceOutputLangText,
      @NonNull LottieAnimationView pronounceOutPutTxtAnim,
      @NonNull TextView outputText,
      @NonNull ImageView bookmarkButton,
      @NonNull ImageView copyButton,
      @NonNull ImageView shareButton,
      @NonNull ImageView fullViewButton,
      @NonNull ImageView aiButton,
      @NonNull EditText writeSomethingEdittext,
      @NonNull FrameLayout frameLayoutID,
      @NonNull CardView nativeAdLayout,
      @NonNull FrameLayout nativeFrameContainer,
      @NonNull TextView measuredText,
      @NonNull TextView wordText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.fromLanguage = fromLanguage;
    this.toLanguage = toLanguage;
    this.swapButton = swapButton;
    this.pronounceInputText = pronounceInputText;
    this.pronounceInputTxtAnim = pronounceInputTxtAnim;
    this.inputText = inputText;
    this.pronounceOutputLangText = pronounceOutputLangText;
    this.pronounceOutPutTxtAnim = pronounceOutPutTxtAnim;
    this.outputText = outputText;
    this.bookmarkButton = bookmarkButton;
    this.copyButton = copyButton;
    this.shareButton = shareButton;
    this.fullViewButton = fullViewButton;
    this.aiButton = aiButton;
    this.writeSomethingEdittext = writeSomethingEdittext;
    this.frameLayoutID = frameLayoutID;
    this.nativeAdLayout = nativeAdLayout;
    this.nativeFrameContainer = nativeFrameContainer;
    this.measuredText = measuredText;
    this.wordText = wordText;
    // Aliases are assigned from the parameters after the primary fields, so each alias holds the
    // identical reference, not a second lookup of the same ID.
    this.sourceText = inputText;
    this.resultText = outputText;
    this.sourceLanguage = fromLanguage;
    this.targetLanguage = toLanguage;
    this.fromLanguageCode = pronounceInputText;
    this.sourceLanguageCaps = pronounceInputText;
    this.toLanguageCode = pronounceOutputLangText;
    this.targetLanguageCaps = pronounceOutputLangText;
    this.inputPlayingIcon = pronounceInputTxtAnim;
    this.outputPlayingIcon = pronounceOutPutTxtAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // that parent type without adding the view; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.fragment_home_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeResultBinding bind(@NonNull View rootView) {
    // id is seeded before the block and reassigned before each lookup, so when a lookup returns
    // null and breaks out, id still holds that view's ID for the error message.
    int id = R.id.backIconID;
    // The labeled block is the single failure exit: any break skips the constructor call and falls
    // through to the throw, so only a layout containing all twenty-one views yields a binding.
    // With several views missing, only the first in this sequence is reported; for example, if
    // both bookmarkID and aiButton are absent, the exception names bookmarkID.
    missingId: {
      // Some field names differ from their layout IDs: backButton is backIconID, swapButton is
      // languageExchangeID, inputText and outputText are the two expandable text view IDs,
      // measuredText is lineCount and wordText is textBox.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) break missingId;
      id = R.id.fromLanguage;
      TextView fromLanguage = ViewBindings.findChildViewById(rootView, id);
      if (fromLanguage == null) break missingId;
      id = R.id.toLanguage;
      TextView toLanguage = ViewBindings.findChildViewById(rootView, id);
      if (toLanguage == null) break missingId;
      id = R.id.languageExchangeID;
      ImageView swapButton = ViewBindings.findChildViewById(rootView, id);
      if (swapButton == null) break missingId;
      id = R.id.pronounceInputText;
      TextView pronounceInputText = ViewBindings.findChildViewById(rootView, id);
      if (pronounceInputText == null) break missingId;
      id = R.id.pronounceInputTxtAnim;
      LottieAnimationView pronounceInputTxtAnim = ViewBindings.findChildViewById(rootView, id);
      if (pronounceInputTxtAnim == null) break missingId;
      id = R.id.inputExpandableTextViewID;
      TextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) break missingId;
      id = R.id.pronounceOutputLangText;
      TextView pronounceOutputLangText = ViewBindings.findChildViewById(rootView, id);
      if (pronounceOutputLangText == null) break missingId;
      id = R.id.pronounceOutPutTxtAnim;
      LottieAnimationView pronounceOutPutTxtAnim = ViewBindings.findChildViewById(rootView, id);
      if (pronounceOutPutTxtAnim == null) break missingId;
      id = R.id.outputExpandableTextViewID;
      TextView outputText = ViewBindings.findChildViewById(rootView, id);
      if (outputText == null) break missingId;
      id = R.id.bookmarkID;
      ImageView bookmarkButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButton == null) break missingId;
      id = R.id.copyTextID;
      ImageView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) break missingId;
      id = R.id.shareTextID;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) break missingId;
      id = R.id.fullViewID;
      ImageView fullViewButton = ViewBindings.findChildViewById(rootView, id);
      if (fullViewButton == null) break missingId;
      id = R.id.aiButton;
      ImageView aiButton = ViewBindings.findChildViewById(rootView, id);
      if (aiButton == null) break missingId;
      id = R.id.write_something_edittext;
      EditText writeSomethingEdittext = ViewBindings.findChildViewById(rootView, id);
      if (writeSomethingEdittext == null) break missingId;
      id = R.id.frameLayoutID;
      FrameLayout frameLayoutID = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutID == null) break missingId;
      id = R.id.nativeAD;
      CardView nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) break missingId;
      id = R.id.nativeFrameContainer;
      FrameLayout nativeFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrameContainer == null) break missingId;
      id = R.id.lineCount;
      TextView measuredText = ViewBindings.findChildViewById(rootView, id);
      if (measuredText == null) break missingId;
      id = R.id.textBox;
      TextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) break missingId;
      // The root cast happens last, only after every child lookup has succeeded.
      return new FragmentHomeResultBinding((ConstraintLayout) rootView, backButton, fromLanguage, toLanguage, swapButton, pronounceInputText, pronounceInputTxtAnim, inputText, pronounceOutputLangText, pronounceOutPutTxtAnim, outputText, bookmarkButton, copyButton, shareButton, fullViewButton, aiButton, writeSomethingEdittext, frameLayoutID, nativeAdLayout, nativeFrameContainer, measuredText, wordText);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
