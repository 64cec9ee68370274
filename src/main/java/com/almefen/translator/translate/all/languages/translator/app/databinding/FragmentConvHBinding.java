/*
 * Binds the saved-conversations screen: a select-all icon, the conversation list, a delete icon
 * and a toolbar, all under a ConstraintLayout root. Both inflate overloads lead to bind. bind
 * looks up the four children in a fixed order and throws with the first absent id's name, so a
 * returned binding always holds all four.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;

/** Binding of fragment_conv_h (saved conversations). */
public final class FragmentConvHBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field here carries the same name as the id bind looks it up by.
   */
  @NonNull
  public final ImageView allSelectionIcon;

  @NonNull
  public final RecyclerView convesationHRecyclerViewID;

  @NonNull
  public final ImageView deleteBtnID;

  /**
   * Typed as the androidx.appcompat Toolbar. A framework android.widget.Toolbar with this id would
   * throw ClassCastException when assigned in bind.
   */
  @NonNull
  public final Toolbar toolbarID;

  public FragmentConvHBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView allSelectionIcon, @NonNull RecyclerView convesationHRecyclerViewID, @NonNull ImageView deleteBtnID, @NonNull Toolbar toolbarID) {
    this.rootView = rootView;
    this.allSelectionIcon = allSelectionIcon;
    this.convesationHRecyclerViewID = convesationHRecyclerViewID;
    this.deleteBtnID = deleteBtnID;
    this.toolbarID = toolbarID;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConvHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConvHBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching during inflation. If attachToParent is true the root is added next, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_conv_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConvHBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run allSelectionIcon, convesationHRecyclerViewID, deleteBtnID, toolbarID. A layout
    // lacking deleteBtnID passes two lookups and then throws naming deleteBtnID.
    missingId: {
      id = R.id.allSelectionIcon;
      ImageView allSelectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (allSelectionIcon == null) {
        break missingId;
      }

      id = R.id.convesationHRecyclerViewID;
      RecyclerView convesationHRecyclerViewID = ViewBindings.findChildViewById(rootView, id);
      if (convesationHRecyclerViewID == null) {
        break missingId;
      }

      id = R.id.deleteBtnID;
      ImageView deleteBtnID = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtnID == null) {
        break missingId;
      }

      id = R.id.toolbarID;
      Toolbar toolbarID = ViewBindings.findChildViewById(rootView, id);
      if (toolbarID == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes last, after all four children resolve. Any other
      // root type throws ClassCastException.
      return new FragmentConvHBinding((ConstraintLayout) rootView, allSelectionIcon, convesationHRecyclerViewID, deleteBtnID, toolbarID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
