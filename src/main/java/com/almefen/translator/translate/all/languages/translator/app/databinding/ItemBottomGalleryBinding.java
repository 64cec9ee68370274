/*
 * Holds the root ConstraintLayout and the five child views of one gallery folder row, so the
 * adapter can reach them without repeated lookups. The caller finds the views itself and passes
 * them to the public constructor; nothing here inflates or checks them.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of item_bottom_gallery, a folder row of the gallery sheet (built by app.ui.adapters.GalleryFolderAdapter). */
public final class ItemBottomGalleryBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TextView catTitleID;
  @NonNull public final View lineID1;
  @NonNull public final TextView photoSize;
  @NonNull public final RadioButton radioCheckID;
  @NonNull public final AppCompatImageView thumbnail;

  /**
   * Stores each argument as given, with no null or type check, so the caller must pass the views
   * of a single row.
   */
  public ItemBottomGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView catTitleID,
      @NonNull View lineID1, @NonNull TextView photoSize, @NonNull RadioButton radioCheckID,
      @NonNull AppCompatImageView thumbnail) {
    this.rootView = rootView;
    this.catTitleID = catTitleID;
    this.lineID1 = lineID1;
    this.photoSize = photoSize;
    this.radioCheckID = radioCheckID;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
