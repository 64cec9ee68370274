/*
 * Binds the feedback form: a submit TextView, a RecyclerView of suggestions and an EditText for
 * the message, under a ScrollView root. inflate creates fragment_feedback and hands its root to
 * bind. bind looks up the three children by id in order and throws, naming the first one it cannot
 * find.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;

/** View binding of fragment_feedback (the ids are those FeedbackBindingInflater looks up; the chip list is the field FeedbackFragment reads as recyclerView). */
public final class FeedbackBinding implements ViewBinding {
  @NonNull private final ScrollView rootView;
  @NonNull public final TextView submitBtn;
  /**
   * Filled in bind from the suggestionChips id.
   */
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final EditText textBox;

  public FeedbackBinding(@NonNull ScrollView rootView, @NonNull TextView submitBtn, @NonNull RecyclerView recyclerView, @NonNull EditText textBox) {
    this.rootView = rootView;
    this.submitBtn = submitBtn;
    this.recyclerView = recyclerView;
    this.textBox = textBox;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching, if requested, follows and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run submitBtn, suggestionChips, textBox. If only textBox is missing, the two earlier
    // lookups succeed and the message names textBox.
    missingId: {
      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }
      id = R.id.suggestionChips;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.textBox;
      EditText textBox = ViewBindings.findChildViewById(rootView, id);
      if (textBox == null) {
        break missingId;
      }
      // The root is cast to ScrollView only once every child is found. A root of another type
      // throws ClassCastException.
      return new FeedbackBinding((ScrollView) rootView, submitBtn, recyclerView, textBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
