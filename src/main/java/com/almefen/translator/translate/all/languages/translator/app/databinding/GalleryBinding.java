/*
 * Holds the sheet's root layout, its list and its image view exactly as passed in; there is no
 * inflate or bind step, so whoever creates it must supply views already found.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of gallery_bottom_sheet, the folder sheet (built by app.screens.GalleryBottomSheet). */
public final class GalleryBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final ImageView imageView;

  /**
   * Public, unlike the inflated bindings; it stores its arguments without any lookup or checks.
   */
  public GalleryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
