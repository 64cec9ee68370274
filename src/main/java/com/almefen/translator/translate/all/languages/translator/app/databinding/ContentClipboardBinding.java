/*
 * Turns an inflated language popup into an object with five required child views: a language list,
 * a divider view and three text labels. inflate parses the layout and passes the root to bind.
 * bind looks up each child in a fixed order and throws naming the first missing id; otherwise the
 * public constructor stores the views as given.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;

/** View binding of language_dialog, the clipboard screen's language popup. */
public final class ContentClipboardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind supplies it by casting the root, which must be a ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final RecyclerView allLangRecyclerViewID;
  @NonNull public final View languageLineId;
  @NonNull public final TextView selectedLanguageNameID;
  @NonNull public final TextView thirdUsedLangNameID;
  @NonNull public final TextView unSelectedLanguageNameID;

  /**
   * Public and unchecked, so a caller that builds it directly must pass views that really come
   * from one and the same layout.
   */
  public ContentClipboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allLangRecyclerViewID, @NonNull View languageLineId,
      @NonNull TextView selectedLanguageNameID, @NonNull TextView thirdUsedLangNameID,
      @NonNull TextView unSelectedLanguageNameID) {
    this.rootView = rootView;
    this.allLangRecyclerViewID = allLangRecyclerViewID;
    this.languageLineId = languageLineId;
    this.selectedLanguageNameID = selectedLanguageNameID;
    this.thirdUsedLangNameID = thirdUsedLangNameID;
    this.unSelectedLanguageNameID = unSelectedLanguageNameID;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentClipboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentClipboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attaching happens below, before bind runs, so a
    // missing child still leaves the root attached.
    View root = inflater.inflate(R.layout.language_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentClipboardBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break out of the labeled block, it holds the
    // id that was not found.
    int id;
    missingId: {
      id = R.id.allLangRecyclerViewID;
      RecyclerView allLangRecyclerViewID = ViewBindings.findChildViewById(rootView, id);
      if (allLangRecyclerViewID == null) {
        break missingId;
      }

      id = R.id.languageLineId;
      View languageLineId = ViewBindings.findChildViewById(rootView, id);
      if (languageLineId == null) {
        break missingId;
      }

      id = R.id.selectedLanguageNameID;
      TextView selectedLanguageNameID = ViewBindings.findChildViewById(rootView, id);
      if (selectedLanguageNameID == null) {
        break missingId;
      }

      id = R.id.thirdUsedLangNameID;
      TextView thirdUsedLangNameID = ViewBindings.findChildViewById(rootView, id);
      if (thirdUsedLangNameID == null) {
        break missingId;
      }

      // Last of the five checks; it only runs once the four before it have found their views.
      id = R.id.unSelectedLanguageNameID;
      TextView unSelectedLanguageNameID = ViewBindings.findChildViewById(rootView, id);
      if (unSelectedLanguageNameID == null) {
        break missingId;
      }

      return new ContentClipboardBinding((ConstraintLayout) rootView, allLangRecyclerViewID,
          languageLineId, selectedLanguageNameID, thirdUsedLangNameID, unSelectedLanguageNameID);
    }
    // For example, if thirdUsedLangNameID is absent, the message ends with the resource name for
    // id/thirdUsedLangNameID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
