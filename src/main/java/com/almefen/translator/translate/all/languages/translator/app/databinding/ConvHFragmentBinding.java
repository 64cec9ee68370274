/*
 * Wraps the conversation tab's inflated layout in fifteen required child views, from the message
 * list and language selectors to the empty-state views and the bottom action card. Either inflate
 * overload parses fragment_conversation and hands its root to bind. bind checks each child in a
 * fixed order and throws naming the first missing id; otherwise it stores the views through the
 * public constructor. Several field names differ from their resource ids, so a missing-view
 * message names the id rather than the field.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.almefen.translator.translate.all.languages.translator.app.R;

/** Binding of fragment_conversation (the conversation tab). */
public final class ConvHFragmentBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so fragment_conversation's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id bottom_layout, not under a matching name.
   */
  @NonNull
  public final CardView bottomActionLayout;

  /**
   * Found under conDescID; emptyImage below comes from conEmptyIconID.
   */
  @NonNull
  public final TextView emptyDescription;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ConstraintLayout fromLanguageLayout;

  @NonNull
  public final ConstraintLayout toLanguageLayout;

  /**
   * Found under convesationRecyclerViewID, spelled that way in R.id.
   */
  @NonNull
  public final RecyclerView conversationRecyclerView;

  @NonNull
  public final ImageView exchangeLanguageVoiceIconId;

  @NonNull
  public final TextView fromLanguageText;

  @NonNull
  public final LottieAnimationView fromVoiceIconId;

  @NonNull
  public final LinearLayout lockMultipleCompleted;

  @NonNull
  public final TextView toLanguageText;

  @NonNull
  public final LottieAnimationView toVoiceIconId;

  /**
   * Found under translationTextID, so searching the layout for emptyTitle finds nothing.
   */
  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final LinearLayout deleteMultipleCompleted;

  @NonNull
  public final LinearLayout shareMultipleCompleted;

  /**
   * Public and stores its arguments without checks; only instances from bind are known to have
   * every view present.
   */
  public ConvHFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CardView bottomActionLayout, @NonNull TextView emptyDescription, @NonNull ImageView emptyImage, @NonNull ConstraintLayout fromLanguageLayout, @NonNull ConstraintLayout toLanguageLayout, @NonNull RecyclerView conversationRecyclerView, @NonNull ImageView exchangeLanguageVoiceIconId, @NonNull TextView fromLanguageText, @NonNull LottieAnimationView fromVoiceIconId, @NonNull LinearLayout lockMultipleCompleted, @NonNull TextView toLanguageText, @NonNull LottieAnimationView toVoiceIconId, @NonNull TextView emptyTitle, @NonNull LinearLayout deleteMultipleCompleted, @NonNull LinearLayout shareMultipleCompleted) {
    this.rootView = rootView;
    this.bottomActionLayout = bottomActionLayout;
    this.emptyDescription = emptyDescription;
    this.emptyImage = emptyImage;
    this.fromLanguageLayout = fromLanguageLayout;
    this.toLanguageLayout = toLanguageLayout;
    this.conversationRecyclerView = conversationRecyclerView;
    this.exchangeLanguageVoiceIconId = exchangeLanguageVoiceIconId;
    this.fromLanguageText = fromLanguageText;
    this.fromVoiceIconId = fromVoiceIconId;
    this.lockMultipleCompleted = lockMultipleCompleted;
    this.toLanguageText = toLanguageText;
    this.toVoiceIconId = toVoiceIconId;
    this.emptyTitle = emptyTitle;
    this.deleteMultipleCompleted = deleteMultipleCompleted;
    this.shareMultipleCompleted = shareMultipleCompleted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConvHFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for layout parameters only, then attaches when asked, which needs a
   * non-null parent, and then binds; a missing child therefore throws after the root is already
   * attached.
   */
  @NonNull
  public static ConvHFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConvHFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below can name the id that failed.
    int id;
    missingId: {
      // Lookups follow this order, not field order; with several views absent, the earliest in
      // this sequence (bottom_layout first, then conDescID, and so on) is the one reported.
      id = R.id.bottom_layout;
      CardView bottomActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionLayout == null) {
        break missingId;
      }

      id = R.id.conDescID;
      TextView emptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescription == null) {
        break missingId;
      }

      id = R.id.conEmptyIconID;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.conFromLanguageLayoutID;
      ConstraintLayout fromLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLanguageLayout == null) {
        break missingId;
      }

      id = R.id.conToLanguageLayoutID;
      ConstraintLayout toLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (toLanguageLayout == null) {
        break missingId;
      }

      id = R.id.convesationRecyclerViewID;
      RecyclerView conversationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (conversationRecyclerView == null) {
        break missingId;
      }

      id = R.id.exchangeLanguageVoiceIconId;
      ImageView exchangeLanguageVoiceIconId = ViewBindings.findChildViewById(rootView, id);
      if (exchangeLanguageVoiceIconId == null) {
        break missingId;
      }

      // fromLangID and toLangConvID feed fromLanguageText and toLanguageText; both are TextViews,
      // so swapping them in the constructor call would compile unnoticed.
      id = R.id.fromLangID;
      TextView fromLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (fromLanguageText == null) {
        break missingId;
      }

      id = R.id.fromVoiceIconId;
      LottieAnimationView fromVoiceIconId = ViewBindings.findChildViewById(rootView, id);
      if (fromVoiceIconId == null) {
        break missingId;
      }

      id = R.id.lock_multiple_completed;
      LinearLayout lockMultipleCompleted = ViewBindings.findChildViewById(rootView, id);
      if (lockMultipleCompleted == null) {
        break missingId;
      }

      id = R.id.toLangConvID;
      TextView toLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (toLanguageText == null) {
        break missingId;
      }

      id = R.id.toVoiceIconId;
      LottieAnimationView toVoiceIconId = ViewBindings.findChildViewById(rootView, id);
      if (toVoiceIconId == null) {
        break missingId;
      }

      // Example: if translationTextID is absent, every check before it has passed, and the
      // exception message ends in id/translationTextID even though the field is emptyTitle.
      id = R.id.translationTextID;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.delete_multiple_completed;
      LinearLayout deleteMultipleCompleted = ViewBindings.findChildViewById(rootView, id);
      if (deleteMultipleCompleted == null) {
        break missingId;
      }

      id = R.id.share_multiple_completed;
      LinearLayout shareMultipleCompleted = ViewBindings.findChildViewById(rootView, id);
      if (shareMultipleCompleted == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters, which put emptyTitle late; the
      // many TextView, ImageView and LinearLayout arguments mean a swap would still compile.
      return new ConvHFragmentBinding((ConstraintLayout) rootView, bottomActionLayout, emptyDescription, emptyImage, fromLanguageLayout, toLanguageLayout, conversationRecyclerView, exchangeLanguageVoiceIconId, fromLanguageText, fromVoiceIconId, lockMultipleCompleted, toLanguageText, toVoiceIconId, emptyTitle, deleteMultipleCompleted, shareMultipleCompleted);
    }
    // getResourceName gives the package-qualified name of the failing id, which concat appends to
    // the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
