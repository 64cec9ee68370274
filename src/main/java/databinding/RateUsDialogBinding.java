/*
 * Wraps the rate_us_dialog layout so callers reach its DragRatingView and its TextView through
 * typed fields rather than repeated lookups. Both inflate overloads end in bind, which finds the
 * two views under the root and builds the binding, or throws naming the first view it could not
 * find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;
import com.almefen.translator.translate.all.languages.translator.app.utils.DragRatingView;

/** View binding of rate_us_dialog: the settings screen's rating dialog (stars and "maybe later"). */
public final class RateUsDialogBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final DragRatingView exitRatingBar;
  @NonNull public final TextView mayBeLaterTextID;

  public RateUsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull DragRatingView exitRatingBar,
      @NonNull TextView mayBeLaterTextID) {
    this.rootView = rootView;
    this.exitRatingBar = exitRatingBar;
    this.mayBeLaterTextID = mayBeLaterTextID;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters. The next line does
    // the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rate_us_dialog, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static RateUsDialogBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so the exception below names the view that
    // was missing. When both views are absent, the search order means exitRatingBar is the one
    // reported.
    int id = R.id.exitRatingBar;
    DragRatingView exitRatingBar = ViewBindings.findChildViewById(rootView, id);
    if (exitRatingBar != null) {
      id = R.id.mayBeLaterTextID;
      TextView mayBeLaterTextID = ViewBindings.findChildViewById(rootView, id);
      if (mayBeLaterTextID != null) {
        // The root itself is cast here, so a layout whose root is not a ConstraintLayout fails
        // with ClassCastException even after both children were found.
        return new RateUsDialogBinding((ConstraintLayout) rootView, exitRatingBar, mayBeLaterTextID);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
