/*
 * Binds missing_ad_rating_dialog, a LinearLayout holding a DragRatingView and the rate-us text.
 * bind finds the rating view under the id exitRatingBar and stores it in both dragRatingView and
 * ratingView, so the two names refer to one view.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;
import com.almefen.translator.translate.all.languages.translator.app.utils.DragRatingView;

/** View binding of missing_ad_rating_dialog, the rating prompt. */
public final class RatingDialogBinding implements ViewBinding {
  /**
   * rootView is public, so callers can read it directly as well as through getRoot.
   */
  @NonNull public final LinearLayout rootView;
  @NonNull public final DragRatingView dragRatingView;
  /** The same stars under the name the conversation screen uses. */
  @NonNull public final DragRatingView ratingView;
  @NonNull public final TextView rateUsTextID;

  private RatingDialogBinding(@NonNull LinearLayout rootView, @NonNull DragRatingView dragRatingView,
      @NonNull TextView rateUsTextID) {
    this.rootView = rootView;
    this.dragRatingView = dragRatingView;
    this.ratingView = dragRatingView;
    this.rateUsTextID = rateUsTextID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true adds it with addView and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.missing_ad_rating_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    // The lookup starts with exitRatingBar, so that name appears in the error when the stars are
    // absent.
    int id = R.id.exitRatingBar;
    missingId: {
      DragRatingView dragRatingView = ViewBindings.findChildViewById(rootView, id);
      if (dragRatingView == null) break missingId;
      id = R.id.rateUsTextID;
      TextView rateUsTextID = ViewBindings.findChildViewById(rootView, id);
      if (rateUsTextID == null) break missingId;
      // Only two views are checked; the root cast needs a LinearLayout root.
      return new RatingDialogBinding((LinearLayout) rootView, dragRatingView, rateUsTextID);
    }
    // getResourceName gives the full resource name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
