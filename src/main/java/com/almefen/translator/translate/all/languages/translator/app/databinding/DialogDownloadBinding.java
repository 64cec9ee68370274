/*
 * Holds typed references to the title, download and cancel TextViews of the offline-language
 * download dialog, under a LinearLayout root. inflate creates offline_lang_dialog and passes its
 * root to bind. bind resolves the three children in order and throws with the resource name of the
 * first one missing, so a returned binding always has all three.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;

/** View binding of offline_lang_dialog: asks to download a language's offline model. */
public final class DialogDownloadBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView btnDownload;
  @NonNull public final TextView btnCancel;

  private DialogDownloadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView btnDownload, @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.btnDownload = btnDownload;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching happens afterwards only when attachToParent is true, and
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.offline_lang_dialog, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run downloadLangNameID, downloadBtnID, cancelLanguageBtnID, and id is reassigned
    // before each one. A missing cancel button therefore leaves id at cancelLanguageBtnID for the
    // message.
    missingId: {
      id = R.id.downloadLangNameID;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) break missingId;
      id = R.id.downloadBtnID;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) break missingId;
      id = R.id.cancelLanguageBtnID;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) break missingId;
      // The root is cast to LinearLayout only after all three children are found. A root of any
      // other type throws ClassCastException here instead of the missing-view exception.
      return new DialogDownloadBinding((LinearLayout) rootView, tvTitle, btnDownload, btnCancel);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
