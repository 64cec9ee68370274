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

/**
 * View binding of setting_dialog, the dialog that sends the user to the app's settings after a permission is
 * refused for good. The camera screen names its close and open-settings buttons positiveButton and negativeButton.
 */
public final class ContentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView title;
  @NonNull public final TextView message;
  @NonNull public final TextView hint;
  @NonNull public final TextView cancel;
  @NonNull public final TextView open;
  @NonNull public final TextView positiveButton;
  @NonNull public final TextView negativeButton;

  private ContentBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView message,
      @NonNull TextView hint, @NonNull TextView cancel, @NonNull TextView open) {
    this.rootView = rootView;
    this.title = title;
    this.message = message;
    this.hint = hint;
    this.cancel = cancel;
    this.open = open;
    this.positiveButton = cancel;
    this.negativeButton = open;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    int id = R.id.permissionTitleID;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title != null) {
      id = R.id.permissionDesTextID;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message != null) {
        id = R.id.pathInstructionID;
        TextView hint = ViewBindings.findChildViewById(rootView, id);
        if (hint != null) {
          id = R.id.cancel;
          TextView cancel = ViewBindings.findChildViewById(rootView, id);
          if (cancel != null) {
            id = R.id.rl_openBackground;
            TextView open = ViewBindings.findChildViewById(rootView, id);
            if (open != null) {
              return new ContentBinding((LinearLayout) rootView, title, message, hint, cancel, open);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
