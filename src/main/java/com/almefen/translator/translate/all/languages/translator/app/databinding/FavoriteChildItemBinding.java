/*
 * Binds one saved-translation card: a divider line, a bookmark icon, source and target text views
 * and an inner ConstraintLayout, all under a CardView root. The inflate overloads inflate
 * favorite_child_item and pass the root to bind. bind resolves the five children in a fixed order,
 * stops at the first absent one and throws with its resource name.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;

/** Binding of favorite_child_item (one bookmarked translation). */
public final class FavoriteChildItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View itemLineID;

  @NonNull
  public final ImageView bookmarkID;

  @NonNull
  public final TextView fromLangTransID;

  @NonNull
  public final TextView toLangTransID;

  @NonNull
  public final ConstraintLayout childItem;

  /**
   * Unlike the other bindings here, this constructor takes rootView fifth rather than first, so
   * code that builds it directly must match that order.
   */
  public FavoriteChildItemBinding(@NonNull View itemLineID, @NonNull ImageView bookmarkID, @NonNull TextView fromLangTransID, @NonNull TextView toLangTransID, @NonNull CardView rootView, @NonNull ConstraintLayout childItem) {
    this.rootView = rootView;
    this.itemLineID = itemLineID;
    this.bookmarkID = bookmarkID;
    this.fromLangTransID = fromLangTransID;
    this.toLangTransID = toLangTransID;
    this.childItem = childItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added to parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.favorite_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteChildItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run itemLineID, bookmarkID, fromLangTransID, toLangTransID, childItem, with id
    // reassigned before each. A missing bookmarkID leaves id equal to R.id.bookmarkID for the
    // message.
    missingId: {
      id = R.id.itemLineID;
      View itemLineID = ViewBindings.findChildViewById(rootView, id);
      if (itemLineID == null) {
        break missingId;
      }

      id = R.id.bookmarkID;
      ImageView bookmarkID = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkID == null) {
        break missingId;
      }

      id = R.id.fromLangTransID;
      TextView fromLangTransID = ViewBindings.findChildViewById(rootView, id);
      if (fromLangTransID == null) {
        break missingId;
      }

      id = R.id.toLangTransID;
      TextView toLangTransID = ViewBindings.findChildViewById(rootView, id);
      if (toLangTransID == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so childItem must be a descendant. The
      // CardView root cannot satisfy this lookup even if it carries the id.
      id = R.id.childItem;
      ConstraintLayout childItem = ViewBindings.findChildViewById(rootView, id);
      if (childItem == null) {
        break missingId;
      }

      // The root is cast to CardView only after every child resolves. Any other root type throws
      // ClassCastException.
      return new FavoriteChildItemBinding(itemLineID, bookmarkID, fromLangTransID, toLangTransID, (CardView) rootView, childItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
