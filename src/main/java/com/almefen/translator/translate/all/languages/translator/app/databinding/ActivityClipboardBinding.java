/*
 * Wraps the inflated clipboard screen in one object whose public fields hold each required child
 * view, so callers read views without repeated lookups. Either inflate overload parses the layout
 * and hands the root to bind. bind finds twenty-two children by id, stops at the first absent one
 * and throws with that id's resource name; otherwise it builds the binding through the public
 * constructor. The constructor only stores what it is given, so an instance built any other way
 * carries whatever views its caller passed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.almefen.translator.translate.all.languages.translator.app.R;
import com.almefen.translator.translate.all.languages.translator.app.utils.ExpandableTextView;

/**
 * View binding of activity_clipboard. The root carries the id mainScreenID, so it fills both the
 * root and the mainScreenID slot (app.clipboard.callbacks.ClipboardBindingInflater builds it the
 * same way).
 */
public final class ActivityClipboardBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind fills it with the view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TextView clipboardClearButtonID;
  @NonNull public final ImageView clipboardInputTextCopyID;
  @NonNull public final EditText clipboardInputTextID;
  @NonNull public final View clipboardLineID;
  @NonNull public final ImageView clipboardOutputTextCopyID;
  @NonNull public final TextView clipboardPastButtonID;
  @NonNull public final ImageView clipboardTranslateButtonID;
  @NonNull public final FrameLayout frameLayoutID1;
  @NonNull public final TextView fromLanguageLayoutID;
  @NonNull public final ExpandableTextView inputExpandableTextViewID;
  /**
   * For every instance made by bind this is the same object as getRoot(), so a layout change made
   * through either field applies to the one root view.
   */
  @NonNull public final ConstraintLayout mainScreenID;
  @NonNull public final ImageView menuIcon;
  @NonNull public final TextView newTranslationButtonID;
  @NonNull public final ExpandableTextView outputExpandableTextViewID;
  @NonNull public final ConstraintLayout outputLangContainerID;
  @NonNull public final ExpandableTextView outputResultTextID;
  @NonNull public final LottieAnimationView pronounceInputTxtAnim;
  @NonNull public final ConstraintLayout pronounceLayoutID;
  @NonNull public final LottieAnimationView pronounceOutPutTxtAnim;
  @NonNull public final TextView pronounceTextID;
  @NonNull public final ConstraintLayout pronounceTranslateLayoutID;
  @NonNull public final TextView pronounceTranslatedTextID;
  @NonNull public final TextView toLanguageLayoutID;

  /**
   * Stores each argument as given, with no null or type check; bind is the path that makes sure
   * every view exists before calling it.
   */
  public ActivityClipboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clipboardClearButtonID,
      @NonNull ImageView clipboardInputTextCopyID,
      @NonNull EditText clipboardInputTextID,
      @NonNull View clipboardLineID,
      @NonNull ImageView clipboardOutputTextCopyID,
      @NonNull TextView clipboardPastButtonID,
      @NonNull ImageView clipboardTranslateButtonID,
      @NonNull FrameLayout frameLayoutID1,
      @NonNull TextView fromLanguageLayoutID,
      @NonNull ExpandableTextView inputExpandableTextViewID,
      @NonNull ConstraintLayout mainScreenID,
      @NonNull ImageView menuIcon,
      @NonNull TextView newTranslationButtonID,
      @NonNull ExpandableTextView outputExpandableTextViewID,
      @NonNull ConstraintLayout outputLangContainerID,
      @NonNull ExpandableTextView outputResultTextID,
      @NonNull LottieAnimationView pronounceInputTxtAnim,
      @NonNull ConstraintLayout pronounceLayoutID,
      @NonNull LottieAnimationView pronounceOutPutTxtAnim,
      @NonNull TextView pronounceTextID,
      @NonNull ConstraintLayout pronounceTranslateLayoutID,
      @NonNull TextView pronounceTranslatedTextID,
      @NonNull TextView toLanguageLayoutID) {
    this.rootView = rootView;
    this.clipboardClearButtonID = clipboardClearButtonID;
    this.clipboardInputTextCopyID = clipboardInputTextCopyID;
    this.clipboardInputTextID = clipboardInputTextID;
    this.clipboardLineID = clipboardLineID;
    this.clipboardOutputTextCopyID = clipboardOutputTextCopyID;
    this.clipboardPastButtonID = clipboardPastButtonID;
    this.clipboardTranslateButtonID = clipboardTranslateButtonID;
    this.frameLayoutID1 = frameLayoutID1;
    this.fromLanguageLayoutID = fromLanguageLayoutID;
    this.inputExpandableTextViewID = inputExpandableTextViewID;
    this.mainScreenID = mainScreenID;
    this.menuIcon = menuIcon;
    this.newTranslationButtonID = newTranslationButtonID;
    this.outputExpandableTextViewID = outputExpandableTextViewID;
    this.outputLangContainerID = outputLangContainerID;
    this.outputResultTextID = outputResultTextID;
    this.pronounceInputTxtAnim = pronounceInputTxtAnim;
    this.pronounceLayoutID = pronounceLayoutID;
    this.pronounceOutPutTxtAnim = pronounceOutPutTxtAnim;
    this.pronounceTextID = pronounceTextID;
    this.pronounceTranslateLayoutID = pronounceTranslateLayoutID;
    this.pronounceTranslatedTextID = pronounceTranslatedTextID;
    this.toLanguageLayoutID = toLanguageLayoutID;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers get the
   * layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; with a null parent the inflater
   * ignores the root's layout_ attributes, because no parent exists to build layout parameters
   * from.
   */
  @NonNull
  public static ActivityClipboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws a NullPointerException;
   * the parent is passed to inflate only so that the root's layout parameters come from it.
   */
  @NonNull
  public static ActivityClipboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clipboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so if a child is missing the exception leaves the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Can also wrap a root inflated elsewhere; rootView must be a ConstraintLayout, else the cast at
   * the end throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ActivityClipboardBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the id that was not found; the labeled
    // block lets one throw site serve all twenty-two checks.
    int id;
    missingId: {
      id = R.id.clipboardClearButtonID;
      // ViewBindings.findChildViewById searches only the root's descendants, never the root
      // itself, which is why mainScreenID, the root's own id, is not looked up in this block.
      TextView clipboardClearButtonID = ViewBindings.findChildViewById(rootView, id);
      if (clipboardClearButtonID == null) {
        break missingId;
      }

      id = R.id.clipboardInputTextCopyID;
      ImageView clipboardInputTextCopyID = ViewBindings.findChildViewById(rootView, id);
      if (clipboardInputTextCopyID == null) {
        break missingId;
      }

      // A view found under this id that is a plain TextView rather than an EditText fails the cast
      // Java inserts for the generic result, throwing ClassCastException instead of the missing-id
      // exception.
      id = R.id.clipboardInputTextID;
      EditText clipboardInputTextID = ViewBindings.findChildViewById(rootView, id);
      if (clipboardInputTextID == null) {
        break missingId;
      }

      id = R.id.clipboardLineID;
      View clipboardLineID = ViewBindings.findChildViewById(rootView, id);
      if (clipboardLineID == null) {
        break missingId;
      }

      id = R.id.clipboardOutputTextCopyID;
      ImageView clipboardOutputTextCopyID = ViewBindings.findChildViewById(rootView, id);
      if (clipboardOutputTextCopyID == null) {
        break missingId;
      }

      id = R.id.clipboardPastButtonID;
      TextView clipboardPastButtonID = ViewBindings.findChildViewById(rootView, id);
      if (clipboardPastButtonID == null) {
        break missingId;
      }

      id = R.id.clipboardTranslateButtonID;
      ImageView clipboardTranslateButtonID = ViewBindings.findChildViewById(rootView, id);
      if (clipboardTranslateButtonID == null) {
        break missingId;
      }

      id = R.id.frameLayoutID1;
      FrameLayout frameLayoutID1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutID1 == null) {
        break missingId;
      }

      id = R.id.fromLanguageLayoutID;
      TextView fromLanguageLayoutID = ViewBindings.findChildViewById(rootView, id);
      if (fromLanguageLayoutID == null) {
        break missingId;
      }

      id = R.id.inputExpandableTextViewID;
      ExpandableTextView inputExpandableTextViewID = ViewBindings.findChildViewById(rootView, id);
      if (inputExpandableTextViewID == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the earliest is
      // reported, for example menuIcon before newTranslationButtonID.
      id = R.id.menuIcon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.newTranslationButtonID;
      TextView newTranslationButtonID = ViewBindings.findChildViewById(rootView, id);
      if (newTranslationButtonID == null) {
        break missingId;
      }

      id = R.id.outputExpandableTextViewID;
      ExpandableTextView outputExpandableTextViewID = ViewBindings.findChildViewById(rootView, id);
      if (outputExpandableTextViewID == null) {
        break missingId;
      }

      id = R.id.outputLangContainerID;
      ConstraintLayout outputLangContainerID = ViewBindings.findChildViewById(rootView, id);
      if (outputLangContainerID == null) {
        break missingId;
      }

      id = R.id.outputResultTextID;
      ExpandableTextView outputResultTextID = ViewBindings.findChildViewById(rootView, id);
      if (outputResultTextID == null) {
        break missingId;
      }

      id = R.id.pronounceInputTxtAnim;
      LottieAnimationView pronounceInputTxtAnim = ViewBindings.findChildViewById(rootView, id);
      if (pronounceInputTxtAnim == null) {
        break missingId;
      }

      id = R.id.pronounceLayoutID;
      ConstraintLayout pronounceLayoutID = ViewBindings.findChildViewById(rootView, id);
      if (pronounceLayoutID == null) {
        break missingId;
      }

      id = R.id.pronounceOutPutTxtAnim;
      LottieAnimationView pronounceOutPutTxtAnim = ViewBindings.findChildViewById(rootView, id);
      if (pronounceOutPutTxtAnim == null) {
        break missingId;
      }

      id = R.id.pronounceTextID;
      TextView pronounceTextID = ViewBindings.findChildViewById(rootView, id);
      if (pronounceTextID == null) {
        break missingId;
      }

      id = R.id.pronounceTranslateLayoutID;
      ConstraintLayout pronounceTranslateLayoutID = ViewBindings.findChildViewById(rootView, id);
      if (pronounceTranslateLayoutID == null) {
        break missingId;
      }

      id = R.id.pronounceTranslatedTextID;
      TextView pronounceTranslatedTextID = ViewBindings.findChildViewById(rootView, id);
      if (pronounceTranslatedTextID == null) {
        break missingId;
      }

      // Last of the twenty-two checks; reaching the return below means every required child was
      // found.
      id = R.id.toLanguageLayoutID;
      TextView toLanguageLayoutID = ViewBindings.findChildViewById(rootView, id);
      if (toLanguageLayoutID == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; several neighbours
      // share a type (TextView, ImageView, ExpandableTextView), so a swap would still compile and
      // bind the wrong view.
      return new ActivityClipboardBinding((ConstraintLayout) rootView, clipboardClearButtonID, clipboardInputTextCopyID, clipboardInputTextID, clipboardLineID, clipboardOutputTextCopyID, clipboardPastButtonID, clipboardTranslateButtonID, frameLayoutID1, fromLanguageLayoutID, inputExpandableTextViewID, (ConstraintLayout) rootView, menuIcon, newTranslationButtonID, outputExpandableTextViewID, outputLangContainerID, outputResultTextID, pronounceInputTxtAnim, pronounceLayoutID, pronounceOutPutTxtAnim, pronounceTextID, pronounceTranslateLayoutID, pronounceTranslatedTextID, toLanguageLayoutID);
    }
    // getResourceName gives the full package:type/entry form, for example ending in id/menuIcon
    // when that view is absent, and that name is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it, and a layout
    // missing a child fails at the moment of binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
