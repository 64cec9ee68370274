/*
 * Holds the two views of one app-language row, an ImageView and a name TextView, under the row's
 * root; with no inflate or bind here, the caller supplies all three.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of select_langage_item, a row of the app-language list (built by LocaleAdapter2). */
public final class ItemLocaleBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView localeLanguageRBtn;
  @NonNull public final TextView localeLanguageName;

  /**
   * The root comes last here, unlike in the other bindings, so callers must pass the row root
   * third.
   */
  public ItemLocaleBinding(@NonNull ImageView localeLanguageRBtn, @NonNull TextView localeLanguageName,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.localeLanguageRBtn = localeLanguageRBtn;
    this.localeLanguageName = localeLanguageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
