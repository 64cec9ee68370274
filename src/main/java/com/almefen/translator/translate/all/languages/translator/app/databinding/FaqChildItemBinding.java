/*
 * Wraps an FAQ answer row whose root view is itself the answer TextView, so bind makes no child
 * lookups.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of item_faq_child, whose root is itself the TextView answerText. */
public final class FaqChildItemBinding implements ViewBinding {
  @NonNull private final TextView rootView;
  @NonNull public final TextView answerText;

  public FaqChildItemBinding(@NonNull TextView rootView, @NonNull TextView answerText) {
    this.rootView = rootView;
    this.answerText = answerText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqChildItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is cast once and stored as both rootView and answerText, so the two fields are one
    // object. A root that is not a TextView throws ClassCastException.
    TextView answerText = (TextView) rootView;
    return new FaqChildItemBinding(answerText, answerText);
  }
}
