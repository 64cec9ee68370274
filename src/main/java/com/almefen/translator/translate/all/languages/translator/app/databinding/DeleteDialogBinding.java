/*
 * Holds typed references to the title, confirm and cancel TextViews of the delete-offline-language
 * dialog, under a LinearLayout root. Both inflate overloads lead to bind. bind looks up each
 * required child by id and either builds the binding or throws, naming the first id it could not
 * find.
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

/** View binding of delete_offline_lang_dialog: confirms deleting a language's offline model. */
public final class DeleteDialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView title;
  @NonNull public final TextView confirm;
  @NonNull public final TextView cancel;

  private DeleteDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView confirm, @NonNull TextView cancel) {
    this.rootView = rootView;
    this.title = title;
    this.confirm = confirm;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the view starts out unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true the root is added on the
    // next line, so parent must then be non-null or addView fails.
    View root = inflater.inflate(R.layout.delete_offline_lang_dialog, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DeleteDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent id tried, so a break leaves it naming the absent view. If
    // deleteLangNameID is found but deleteTextID is not, the exception names deleteTextID.
    missingId: {
      id = R.id.deleteLangNameID;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      id = R.id.deleteTextID;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) break missingId;
      id = R.id.cancelBtnID;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) break missingId;
      return new DeleteDialogBinding((LinearLayout) rootView, title, confirm, cancel);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
