/*
 * Keeps the CardView root and its ImageView for one gallery grid cell; the caller supplies both
 * through the public constructor and getRoot returns the card.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** View binding of item_gallery (built by app.ui.adapters.GalleryAdapter). */
public final class ItemGalleryBinding implements ViewBinding {
  @NonNull private final CardView rootView;
  @NonNull public final ImageView ivImg;

  public ItemGalleryBinding(@NonNull CardView rootView, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
