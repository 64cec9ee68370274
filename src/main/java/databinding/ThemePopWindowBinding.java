/*
 * Binds theme_pop_window: two TextViews, a RadioGroup and three RadioButtons are found under the
 * root and kept as typed fields. Both inflate overloads create the tree and call bind. bind checks
 * the six IDs in a fixed order and returns the binding, or throws a NullPointerException naming
 * the first ID that was missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;

/** View binding of theme_pop_window. */
public final class ThemePopWindowBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TextView cancelBtnID;
  @NonNull public final RadioButton darkThemeRadioBtn;
  @NonNull public final RadioButton lightThemeRadioBtn;
  @NonNull public final TextView okayBtnID;
  @NonNull public final RadioGroup radiogrpbtnID;
  @NonNull public final RadioButton systemThemeRadioBtn;

  /**
   * The three RadioButton parameters share a type, so bind's positional call must keep dark, light
   * and system in this exact order. A swap would compile and bind the wrong buttons.
   */
  public ThemePopWindowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtnID, @NonNull RadioButton darkThemeRadioBtn, @NonNull RadioButton lightThemeRadioBtn, @NonNull TextView okayBtnID, @NonNull RadioGroup radiogrpbtnID, @NonNull RadioButton systemThemeRadioBtn) {
    this.rootView = rootView;
    this.cancelBtnID = cancelBtnID;
    this.darkThemeRadioBtn = darkThemeRadioBtn;
    this.lightThemeRadioBtn = lightThemeRadioBtn;
    this.okayBtnID = okayBtnID;
    this.radiogrpbtnID = radiogrpbtnID;
    this.systemThemeRadioBtn = systemThemeRadioBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemePopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemePopWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent's layout parameters. Attaching afterwards requires
    // a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.theme_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemePopWindowBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, and a null result breaks to the throw. The exception
    // therefore reports the first missing view in the order cancel, dark, light, okay, group,
    // system.
    missingId: {
      id = R.id.cancelBtnID;
      TextView cancelBtnID = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnID == null) {
        break missingId;
      }
      id = R.id.darkThemeRadioBtn;
      RadioButton darkThemeRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (darkThemeRadioBtn == null) {
        break missingId;
      }
      id = R.id.lightThemeRadioBtn;
      RadioButton lightThemeRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (lightThemeRadioBtn == null) {
        break missingId;
      }
      id = R.id.okayBtnID;
      TextView okayBtnID = ViewBindings.findChildViewById(rootView, id);
      if (okayBtnID == null) {
        break missingId;
      }
      // The group is looked up on its own, and each RadioButton is found by its own ID anywhere
      // under the root, not through the group.
      id = R.id.radiogrpbtnID;
      RadioGroup radiogrpbtnID = ViewBindings.findChildViewById(rootView, id);
      if (radiogrpbtnID == null) {
        break missingId;
      }
      id = R.id.systemThemeRadioBtn;
      RadioButton systemThemeRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (systemThemeRadioBtn == null) {
        break missingId;
      }
      // Casting the root throws ClassCastException when the layout's root is not a
      // ConstraintLayout, even after all six children were found.
      return new ThemePopWindowBinding((ConstraintLayout) rootView, cancelBtnID, darkThemeRadioBtn, lightThemeRadioBtn, okayBtnID, radiogrpbtnID, systemThemeRadioBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
