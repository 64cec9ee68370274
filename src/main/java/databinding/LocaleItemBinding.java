/*
 * Binds locale_item, a FrameLayout root around one RadioButton; the private constructor leaves
 * bind, reached directly or through either inflate overload, as the only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;

/** View binding of locale_item: one app language of the settings list, as a radio button (LocaleAdapter). */
public final class LocaleItemBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final RadioButton radioButton;

  private LocaleItemBinding(@NonNull FrameLayout rootView, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocaleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the return value the item's root;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.locale_item, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static LocaleItemBinding bind(@NonNull View rootView) {
    // If radioButton is absent bind throws with its resource name, and a root other than a
    // FrameLayout fails at the cast.
    int id = R.id.radioButton;
    RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
    if (radioButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new LocaleItemBinding((FrameLayout) rootView, radioButton);
  }
}
