/*
 * Wraps item_feedback, whose single TextView is both the root and the only named view, so bind
 * needs no child lookup.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of item_feedback, whose root is itself the TextView feedbackText. */
public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull private final TextView rootView;
  @NonNull public final TextView feedbackText;

  public ItemFeedbackBinding(@NonNull TextView rootView, @NonNull TextView feedbackText) {
    this.rootView = rootView;
    this.feedbackText = feedbackText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the root is not a TextView; the same object fills both
    // rootView and feedbackText, so getRoot and feedbackText return one view.
    TextView feedbackText = (TextView) rootView;
    return new ItemFeedbackBinding(feedbackText, feedbackText);
  }
}
