/*
 * Binds sub_details_dialog, whose only looked-up view is okTextID. inflate creates the layout, and
 * bind either wraps the root with that TextView or throws a NullPointerException naming the
 * missing ID.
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

/** View binding of sub_details_dialog. */
public final class SubDetailsDialogBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TextView okTextID;

  public SubDetailsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView okTextID) {
    this.rootView = rootView;
    this.okTextID = okTextID;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubDetailsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters during inflation. The addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sub_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubDetailsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.okTextID;
      TextView okTextID = ViewBindings.findChildViewById(rootView, id);
      if (okTextID == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException even though okTextID was found.
      return new SubDetailsDialogBinding((ConstraintLayout) rootView, okTextID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
