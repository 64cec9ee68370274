/*
 * Binds the home translation screen, whose root is a ScrollView. bind requires twenty-two child
 * views, checks them by id in a fixed order and throws with the name of the first one missing.
 * Partway through it casts the root itself to ScrollView. The constructor then stores those views,
 * copies several into alias fields under other names, and resolves nineteen more views with plain
 * findViewById on the root. A binding can come from inflate, from bind on an existing view, or
 * from a caller passing views straight to the public constructor.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.almefen.translator.translate.all.languages.translator.app.R;

/**
 * View binding of fragment_home (the constructor takes the views in the order
 * app.ui.home.FragmentHomeBindingInflater passes them). Further fields carry the other names the
 * code gives these views, and the views of the layout that only some callers bind.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Public here, unlike the other bindings. It is the same object as scrollView and
   * contentScrollView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull public final ScrollView rootView;
  /**
   * Each field from here through writeSomethingEdittext matches a constructor parameter. Every one
   * except rootView and scrollView comes from a required lookup in bind, so a binding made by bind
   * never lacks one.
   */
  @NonNull public final ImageView cancelTextID;
  @NonNull public final CardView cardID;
  @NonNull public final FrameLayout frameLayoutID;
  @NonNull public final TextView fromLanguageLayoutID;
  @NonNull public final ImageView imgTranslate;
  @NonNull public final TextView inputTextID;
  @NonNull public final ImageView languageExchangeID;
  @NonNull public final TextView languageNameID;
  /**
   * Typed as plain View, so any view class carrying the lineID id passes the lookup.
   */
  @NonNull public final View lineID;
  @NonNull public final TextView mayBeTextID;
  @NonNull public final TextView pasteBtinID;
  @NonNull public final TextView pronounceInputText;
  /**
   * Typed as a Lottie animation view. A view of another class with this id throws
   * ClassCastException when assigned in bind.
   */
  @NonNull public final LottieAnimationView pronounceInputTxtAnim;
  @NonNull public final TextView recentTextTitle;
  @NonNull public final RecyclerView recentTranslateRecyclerView;
  @NonNull public final ScrollView scrollView;
  @NonNull public final TextView tipTextID;
  @NonNull public final TextView toLanguageLayoutID;
  @NonNull public final ConstraintLayout translateText;
  @NonNull public final TextView viewAllTextID;
  @NonNull public final TextView viewAllTextTitle;
  @NonNull public final ImageView voiceText;
  /**
   * Filled from the write_something_edittext id, whose spelling differs from the field name.
   */
  @NonNull public final AppCompatEditText writeSomethingEdittext;

  // the same views under the names other callers use
  @NonNull public final AppCompatEditText inputText;
  /**
   * inputText and inputEditText both point at writeSomethingEdittext. Text set through any of the
   * three names is visible through the others, since they are one object.
   */
  @NonNull public final AppCompatEditText inputEditText;
  /**
   * adFrame is frameLayoutID and adLayout is cardID, assigned in the constructor.
   */
  @NonNull public final FrameLayout adFrame;
  @NonNull public final CardView adLayout;
  @NonNull public final ScrollView contentScrollView;
  @NonNull public final RecyclerView recentRecyclerView;
  /**
   * historyList and recentRecyclerView both alias recentTranslateRecyclerView. An adapter set
   * through one shows under every name.
   */
  @NonNull public final RecyclerView historyList;
  @NonNull public final ConstraintLayout translateButton;
  @NonNull public final TextView pasteButton;
  @NonNull public final TextView inputLanguageLabel;
  @NonNull public final LottieAnimationView inputPronounceIndicator;
  /**
   * detectedLanguage and detectedLanguageText both alias languageNameID, while
   * detectedLanguageLabel aliases mayBeTextID.
   */
  @NonNull public final TextView detectedLanguageLabel;
  @NonNull public final TextView detectedLanguage;
  @NonNull public final TextView detectedLanguageText;

  // further views of the layout
  @NonNull public final LinearLayout detectedLanguageLayout;
  /**
   * This field and those below are filled in the constructor by plain findViewById on rootView,
   * not by the checked lookups in bind.
   */
  @NonNull public final LinearLayout inputActionsLayout;
  @NonNull public final LinearLayout inputContainer;
  @NonNull public final LinearLayout resultLayout;
  @NonNull public final TextView resultToolbar;
  @NonNull public final TextView languageLabel;
  @NonNull public final TextView languageLabelUpper;
  @NonNull public final TextView outputLanguageLabel;
  @NonNull public final TextView sourceLanguageTextView;
  @NonNull public final TextView sourceTextView;
  @NonNull public final LinearLayout resultPanel;
  @NonNull public final TextView translatedText;
  @NonNull public final TextView resultContainer;
  @NonNull public final ImageView speakerIcon;
  @NonNull public final View resultFooter;
  @NonNull public final FrameLayout adContainer;
  @NonNull public final ProgressBar translateProgress;
  @NonNull public final ProgressBar loadingView;
  @NonNull public final TextView emptyState;

  /**
   * Stores the twenty-four arguments, then copies fourteen of them into alias fields, then
   * resolves nineteen further views from rootView. The aliases are reference copies and make no
   * new lookups.
   */
  public FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull ImageView cancelTextID,
      @NonNull CardView cardID, @NonNull FrameLayout frameLayoutID,
      @NonNull TextView fromLanguageLayoutID, @NonNull ImageView imgTranslate,
      @NonNull TextView inputTextID, @NonNull ImageView languageExchangeID,
      @NonNull TextView languageNameID, @NonNull View lineID, @NonNull TextView mayBeTextID,
      @NonNull TextView pasteBtinID, @NonNull TextView pronounceInputText,
      @NonNull LottieAnimationView pronounceInputTxtAnim, @NonNull TextView recentTextTitle,
      @NonNull RecyclerView recentTranslateRecyclerView, @NonNull ScrollView scrollView,
      @NonNull TextView tipTextID, @NonNull TextView toLanguageLayoutID,
      @NonNull ConstraintLayout translateText, @NonNull TextView viewAllTextID,
      @NonNull TextView viewAllTextTitle, @NonNull ImageView voiceText,
      @NonNull AppCompatEditText writeSomethingEdittext) {
    this.rootView = rootView;
    this.cancelTextID = cancelTextID;
    this.cardID = cardID;
    this.frameLayoutID = frameLayoutID;
    this.fromLanguageLayoutID = fromLanguageLayoutID;
    this.imgTranslate = imgTranslate;
    this.inputTextID = inputTextID;
    this.languageExchangeID = languageExchangeID;
    this.languageNameID = languageNameID;
    this.lineID = lineID;
    this.mayBeTextID = mayBeTextID;
    this.pasteBtinID = pasteBtinID;
    this.pronounceInputText = pronounceInputText;
    this.pronounceInputTxtAnim = pronounceInputTxtAnim;
    this.recentTextTitle = recentTextTitle;
    this.recentTranslateRecyclerView = recentTranslateRecyclerView;
    this.scrollView = scrollView;
    this.tipTextID = tipTextID;
    this.toLanguageLayoutID = toLanguageLayoutID;
    this.translateText = translateText;
    this.viewAllTextID = viewAllTextID;
    this.viewAllTextTitle = viewAllTextTitle;
    this.voiceText = voiceText;
    this.writeSomethingEdittext = writeSomethingEdittext;

    // The aliases are assigned after the originals, but since they copy parameters rather than
    // fields, the order of these lines does not matter.
    this.inputText = writeSomethingEdittext;
    this.inputEditText = writeSomethingEdittext;
    this.adFrame = frameLayoutID;
    this.adLayout = cardID;
    this.contentScrollView = scrollView;
    this.recentRecyclerView = recentTranslateRecyclerView;
    this.historyList = recentTranslateRecyclerView;
    this.translateButton = translateText;
    this.pasteButton = pasteBtinID;
    this.inputLanguageLabel = pronounceInputText;
    this.inputPronounceIndicator = pronounceInputTxtAnim;
    this.detectedLanguageLabel = mayBeTextID;
    this.detectedLanguage = languageNameID;
    this.detectedLanguageText = languageNameID;

    // These lookups search the passed rootView's hierarchy, including the root itself, and nothing
    // checks their results. A layout without one of these ids still yields a binding. A view of a
    // different class under one of these ids throws ClassCastException during construction.
    this.detectedLanguageLayout = rootView.findViewById(R.id.detectedLanguageLayout);
    this.inputActionsLayout = rootView.findViewById(R.id.inputActionsLayout);
    this.inputContainer = rootView.findViewById(R.id.inputContainer);
    this.resultLayout = rootView.findViewById(R.id.resultLayout);
    this.resultToolbar = rootView.findViewById(R.id.resultToolbar);
    this.languageLabel = rootView.findViewById(R.id.languageLabel);
    this.languageLabelUpper = rootView.findViewById(R.id.languageLabelUpper);
    this.outputLanguageLabel = rootView.findViewById(R.id.outputLanguageLabel);
    this.sourceLanguageTextView = rootView.findViewById(R.id.sourceLanguageTextView);
    this.sourceTextView = rootView.findViewById(R.id.sourceTextView);
    this.resultPanel = rootView.findViewById(R.id.resultPanel);
    this.translatedText = rootView.findViewById(R.id.translatedText);
    this.resultContainer = rootView.findViewById(R.id.resultContainer);
    this.speakerIcon = rootView.findViewById(R.id.speakerIcon);
    this.resultFooter = rootView.findViewById(R.id.resultFooter);
    this.adContainer = rootView.findViewById(R.id.adContainer);
    this.translateProgress = rootView.findViewById(R.id.translateProgress);
    this.loadingView = rootView.findViewById(R.id.loadingView);
    this.emptyState = rootView.findViewById(R.id.emptyState);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and starts out
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching follows only when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, id is set before the block, since the first lookup reads it
    // directly. Each later step reassigns it before its own lookup.
    int id = R.id.cancelTextID;
    missingId: {
      ImageView cancelTextID = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextID == null) break missingId;
      id = R.id.cardID;
      CardView cardID = ViewBindings.findChildViewById(rootView, id);
      if (cardID == null) break missingId;
      id = R.id.frameLayoutID;
      FrameLayout frameLayoutID = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutID == null) break missingId;
      id = R.id.fromLanguageLayoutID;
      TextView fromLanguageLayoutID = ViewBindings.findChildViewById(rootView, id);
      if (fromLanguageLayoutID == null) break missingId;
      id = R.id.imgTranslate;
      ImageView imgTranslate = ViewBindings.findChildViewById(rootView, id);
      if (imgTranslate == null) break missingId;
      id = R.id.inputTextID;
      TextView inputTextID = ViewBindings.findChildViewById(rootView, id);
      if (inputTextID == null) break missingId;
      id = R.id.languageExchangeID;
      ImageView languageExchangeID = ViewBindings.findChildViewById(rootView, id);
      if (languageExchangeID == null) break missingId;
      id = R.id.languageNameID;
      TextView languageNameID = ViewBindings.findChildViewById(rootView, id);
      if (languageNameID == null) break missingId;
      id = R.id.lineID;
      View lineID = ViewBindings.findChildViewById(rootView, id);
      if (lineID == null) break missingId;
      id = R.id.mayBeTextID;
      TextView mayBeTextID = ViewBindings.findChildViewById(rootView, id);
      if (mayBeTextID == null) break missingId;
      id = R.id.pasteBtinID;
      TextView pasteBtinID = ViewBindings.findChildViewById(rootView, id);
      if (pasteBtinID == null) break missingId;
      id = R.id.pronounceInputText;
      TextView pronounceInputText = ViewBindings.findChildViewById(rootView, id);
      if (pronounceInputText == null) break missingId;
      id = R.id.pronounceInputTxtAnim;
      LottieAnimationView pronounceInputTxtAnim = ViewBindings.findChildViewById(rootView, id);
      if (pronounceInputTxtAnim == null) break missingId;
      id = R.id.recentTextTitle;
      TextView recentTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentTextTitle == null) break missingId;
      id = R.id.recentTranslateRecyclerView;
      RecyclerView recentTranslateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentTranslateRecyclerView == null) break missingId;
      // This step makes no lookup and leaves id unchanged. The root itself is the ScrollView, and
      // a non-ScrollView root throws ClassCastException here only after the first fifteen lookups
      // have succeeded.
      ScrollView scrollView = (ScrollView) rootView;
      id = R.id.tipTextID;
      TextView tipTextID = ViewBindings.findChildViewById(rootView, id);
      if (tipTextID == null) break missingId;
      id = R.id.toLanguageLayoutID;
      TextView toLanguageLayoutID = ViewBindings.findChildViewById(rootView, id);
      if (toLanguageLayoutID == null) break missingId;
      id = R.id.translateText;
      ConstraintLayout translateText = ViewBindings.findChildViewById(rootView, id);
      if (translateText == null) break missingId;
      id = R.id.viewAllTextID;
      TextView viewAllTextID = ViewBindings.findChildViewById(rootView, id);
      if (viewAllTextID == null) break missingId;
      id = R.id.viewAllTextTitle;
      TextView viewAllTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewAllTextTitle == null) break missingId;
      id = R.id.voiceText;
      ImageView voiceText = ViewBindings.findChildViewById(rootView, id);
      if (voiceText == null) break missingId;
      id = R.id.write_something_edittext;
      AppCompatEditText writeSomethingEdittext = ViewBindings.findChildViewById(rootView, id);
      if (writeSomethingEdittext == null) break missingId;
      // scrollView is passed for both the rootView and scrollView parameters, which is what makes
      // those fields one object.
      return new FragmentHomeBinding(scrollView, cancelTextID, cardID, frameLayoutID,
          fromLanguageLayoutID, imgTranslate, inputTextID, languageExchangeID, languageNameID,
          lineID, mayBeTextID, pasteBtinID, pronounceInputText, pronounceInputTxtAnim,
          recentTextTitle, recentTranslateRecyclerView, scrollView, tipTextID, toLanguageLayoutID,
          translateText, viewAllTextID, viewAllTextTitle, voiceText, writeSomethingEdittext);
    }
    // id still names the lookup that broke out of the block. If the first twenty lookups succeed
    // and voiceText is absent, the message names voiceText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
