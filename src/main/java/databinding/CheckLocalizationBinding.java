package databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.checkbox.MaterialCheckBox;

/** View binding of dialog_check_localization (built by CheckLocalizationDialog). */
public final class CheckLocalizationBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final MaterialCheckBox check;
  @NonNull public final TextView submitBtn;

  public CheckLocalizationBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCheckBox check,
      @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.check = check;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
