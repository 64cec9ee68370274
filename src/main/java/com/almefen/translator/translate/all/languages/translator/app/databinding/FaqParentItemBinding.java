/*
 * Binds an FAQ question row, a title TextView and an arrow ImageView inside a ConstraintLayout.
 * The inflate overloads inflate item_faq_parent and hand the root to bind. bind resolves both
 * children in order and throws, naming the first missing id.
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

/** View binding of item_faq_parent. */
public final class FaqParentItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  /**
   * titleText is filled from the faqParentTextView id and spinnerIcon from img_arrow, so searching
   * for a field name will not find its id.
   */
  @NonNull public final TextView titleText;
  @NonNull public final ImageView spinnerIcon;

  public FaqParentItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull ImageView spinnerIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.spinnerIcon = spinnerIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqParentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching happens after inflation and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_faq_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqParentItemBinding bind(@NonNull View rootView) {
    int id;
    // If faqParentTextView is found but img_arrow is not, id has already been overwritten with
    // img_arrow, so the exception names the arrow view.
    missingId: {
      id = R.id.faqParentTextView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.img_arrow;
      ImageView spinnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIcon == null) {
        break missingId;
      }
      return new FaqParentItemBinding((ConstraintLayout) rootView, titleText, spinnerIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
