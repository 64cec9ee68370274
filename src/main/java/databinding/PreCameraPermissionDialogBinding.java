/*
 * Binds pre_camera_permission_dialog, a LinearLayout root with an allow text and a cancel text.
 * Both inflate overloads end in bind, and the private constructor makes bind the only way to build
 * one.
 */
package databinding;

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

/** View binding of pre_camera_permission_dialog. */
public final class PreCameraPermissionDialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView prePerDialogAllowTextID;
  @NonNull public final TextView prePerDialogCancelTextID;

  private PreCameraPermissionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView prePerDialogAllowTextID,
      @NonNull TextView prePerDialogCancelTextID) {
    this.rootView = rootView;
    this.prePerDialogAllowTextID = prePerDialogAllowTextID;
    this.prePerDialogCancelTextID = prePerDialogCancelTextID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreCameraPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreCameraPermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps the returned view the dialog's root; attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.pre_camera_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreCameraPermissionDialogBinding bind(@NonNull View rootView) {
    // Nested checks replace the labelled block: id moves to the cancel id only after allow is
    // found. So when allow is missing the error names prePerDialogAllowTextID, and when only
    // cancel is missing it names prePerDialogCancelTextID.
    int id = R.id.prePerDialogAllowTextID;
    TextView allow = ViewBindings.findChildViewById(rootView, id);
    if (allow != null) {
      id = R.id.prePerDialogCancelTextID;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel != null) {
        // Reached only with both texts found; the cast requires a LinearLayout root.
        return new PreCameraPermissionDialogBinding((LinearLayout) rootView, allow, cancel);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
