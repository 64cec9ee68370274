/*
 * Binds one list row layout. inflate expands item_home, and bind looks up five required children
 * by ID; the public constructor then stores them together with the CardView root. bind's lookup
 * order differs from the constructor's parameter order, so the final call reorders the views and
 * passes the cast root fifth. A missing view ends in a NullPointerException naming its ID.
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

/** View binding of item_home (the constructor takes the views in the order HomeItemAdapter passes them). */
public final class HomeItemBinding implements ViewBinding {
  @NonNull private final CardView rootView;
  @NonNull public final View itemLineID;
  @NonNull public final ImageView bookmarkID;
  @NonNull public final TextView fromLangTransID;
  @NonNull public final TextView toLangTransID;
  @NonNull public final ConstraintLayout homeItemLayoutID;

  /**
   * rootView is the fifth parameter, so callers building a binding directly must follow this
   * order, not field order; swapping the two TextView arguments would still compile but would
   * exchange the roles of the from and to text.
   */
  public HomeItemBinding(@NonNull View itemLineID, @NonNull ImageView bookmarkID,
      @NonNull TextView fromLangTransID, @NonNull TextView toLangTransID,
      @NonNull CardView rootView, @NonNull ConstraintLayout homeItemLayoutID) {
    this.rootView = rootView;
    this.itemLineID = itemLineID;
    this.bookmarkID = bookmarkID;
    this.fromLangTransID = fromLangTransID;
    this.toLangTransID = toLangTransID;
    this.homeItemLayoutID = homeItemLayoutID;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBinding bind(@NonNull View rootView) {
    int id = R.id.bookmarkID;
    // Lookups run in alphabetical order of ID, which decides which view is reported when several
    // are absent; for example, missing both itemLineID and toLangTransID reports itemLineID.
    missingId: {
      ImageView bookmarkID = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkID == null) break missingId;
      id = R.id.fromLangTransID;
      TextView fromLangTransID = ViewBindings.findChildViewById(rootView, id);
      if (fromLangTransID == null) break missingId;
      id = R.id.homeItemLayoutID;
      ConstraintLayout homeItemLayoutID = ViewBindings.findChildViewById(rootView, id);
      if (homeItemLayoutID == null) break missingId;
      id = R.id.itemLineID;
      View itemLineID = ViewBindings.findChildViewById(rootView, id);
      if (itemLineID == null) break missingId;
      id = R.id.toLangTransID;
      TextView toLangTransID = ViewBindings.findChildViewById(rootView, id);
      if (toLangTransID == null) break missingId;
      // The root is cast to CardView only after all five children are found.
      return new HomeItemBinding(itemLineID, bookmarkID, fromLangTransID, toLangTransID,
          (CardView) rootView, homeItemLayoutID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
