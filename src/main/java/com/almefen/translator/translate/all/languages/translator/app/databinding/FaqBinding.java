/*
 * Binds the FAQ screen's ExpandableListView under a ConstraintLayout root. Both inflate overloads
 * lead to bind, which checks the single required child and throws with its resource name when it
 * is absent.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;

/** View binding of fragment_faq. */
public final class FaqBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ExpandableListView faqExpandableView;

  public FaqBinding(@NonNull ConstraintLayout rootView, @NonNull ExpandableListView faqExpandableView) {
    this.rootView = rootView;
    this.faqExpandableView = faqExpandableView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed here keeps the inflater from attaching. Attaching, when requested, happens
    // on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always leaves id at faqExpandableView, so the exception can
    // only name that view.
    missingId: {
      id = R.id.faqExpandableView;
      ExpandableListView faqExpandableView = ViewBindings.findChildViewById(rootView, id);
      if (faqExpandableView == null) {
        break missingId;
      }
      return new FaqBinding((ConstraintLayout) rootView, faqExpandableView);
    }
    // The local String can reuse the block label's name because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
