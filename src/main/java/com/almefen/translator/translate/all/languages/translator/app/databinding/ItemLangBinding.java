/*
 * Binds one language row: inflate builds item_lang and bind finds its five child views by id,
 * stopping at the first absent one and naming it in a NullPointerException. The constructor is
 * private and reached only through bind, so every instance holds all five views under a
 * LinearLayout root.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;

/** View binding of item_lang: one row of the language list. */
public final class ItemLangBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView itemLangNameID;
  @NonNull public final TextView langHintTextID;
  @NonNull public final ProgressBar progressBarLang;
  @NonNull public final ImageView stopDownloadIconID;
  @NonNull public final ImageView tickImageViewID;

  private ItemLangBinding(@NonNull LinearLayout rootView, @NonNull TextView itemLangNameID, @NonNull TextView langHintTextID, @NonNull ProgressBar progressBarLang, @NonNull ImageView stopDownloadIconID, @NonNull ImageView tickImageViewID) {
    this.rootView = rootView;
    this.itemLangNameID = itemLangNameID;
    this.langHintTextID = langHintTextID;
    this.progressBarLang = progressBarLang;
    this.stopDownloadIconID = stopDownloadIconID;
    this.tickImageViewID = tickImageViewID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLangBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets the inflater use the parent's layout
    // params without attaching; attachToParent true then needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_lang, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemLangBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so on a break the message names the view that was not
    // found; for example, a layout lacking progressBarLang fails after the two TextViews are found
    // and reports progressBarLang.
    missingId: {
      id = R.id.itemLangNameID;
      TextView itemLangNameID = ViewBindings.findChildViewById(rootView, id);
      if (itemLangNameID == null) break missingId;
      id = R.id.langHintTextID;
      TextView langHintTextID = ViewBindings.findChildViewById(rootView, id);
      if (langHintTextID == null) break missingId;
      id = R.id.progressBarLang;
      ProgressBar progressBarLang = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLang == null) break missingId;
      id = R.id.stopDownloadIconID;
      ImageView stopDownloadIconID = ViewBindings.findChildViewById(rootView, id);
      if (stopDownloadIconID == null) break missingId;
      id = R.id.tickImageViewID;
      ImageView tickImageViewID = ViewBindings.findChildViewById(rootView, id);
      if (tickImageViewID == null) break missingId;
      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemLangBinding((LinearLayout) rootView, itemLangNameID, langHintTextID, progressBarLang, stopDownloadIconID, tickImageViewID);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
