/*
 * Holds typed references to the gallery screen's root, its empty-state text, its list and its
 * toolbar with title; with no inflate or bind here, the caller looks each view up and passes it
 * in.
 */
package databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_gallery (built by app.ui.gallery.FragmentGalleryInflater). */
public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TextView emptyPlaceHolder;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final Toolbar toolbarID;
  @NonNull public final TextView toolbarTitle;

  /**
   * The four views follow the root in a fixed order; emptyPlaceHolder and toolbarTitle are both
   * TextView, so swapping them still compiles.
   */
  public FragmentGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyPlaceHolder,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbarID, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.emptyPlaceHolder = emptyPlaceHolder;
    this.recyclerView = recyclerView;
    this.toolbarID = toolbarID;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
