/*
 * Binds a group header in the favourites list, made of a divider line, a spinner icon and a title
 * under a ConstraintLayout root. inflate creates favorite_group_item and defers to bind. bind
 * resolves the three children in order and throws, naming the first absent id.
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

/** Binding of favorite_group_item (a date group of favourites). */
public final class FavoriteGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with the favoriteGroupLine id satisfies the lookup.
   */
  @NonNull
  public final View favoriteGroupLine;

  @NonNull
  public final ImageView favoriteGroupSpinner;

  @NonNull
  public final TextView favoriteGroupTitle;

  public FavoriteGroupItemBinding(@NonNull ConstraintLayout rootView, @NonNull View favoriteGroupLine, @NonNull ImageView favoriteGroupSpinner, @NonNull TextView favoriteGroupTitle) {
    this.rootView = rootView;
    this.favoriteGroupLine = favoriteGroupLine;
    this.favoriteGroupSpinner = favoriteGroupSpinner;
    this.favoriteGroupTitle = favoriteGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. An attach request is honoured on the next line and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.favorite_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // The order line, spinner, title decides the message. If both spinner and title are absent,
    // the break after the spinner lookup fires first and only favoriteGroupSpinner is named.
    missingId: {
      id = R.id.favoriteGroupLine;
      View favoriteGroupLine = ViewBindings.findChildViewById(rootView, id);
      if (favoriteGroupLine == null) {
        break missingId;
      }

      id = R.id.favoriteGroupSpinner;
      ImageView favoriteGroupSpinner = ViewBindings.findChildViewById(rootView, id);
      if (favoriteGroupSpinner == null) {
        break missingId;
      }

      id = R.id.favoriteGroupTitle;
      TextView favoriteGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteGroupTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found. Another root
      // type throws ClassCastException.
      return new FavoriteGroupItemBinding((ConstraintLayout) rootView, favoriteGroupLine, favoriteGroupSpinner, favoriteGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
