/*
 * Inflates the ad_loading layout and wraps its LinearLayout root. No child view is exposed, so the
 * binding offers only getRoot.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.almefen.translator.translate.all.languages.translator.app.R;

/** View binding of ad_loading: the waiting dialog shown while an interstitial counts down. */
public final class ExitRateDialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  private ExitRateDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitRateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitRateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ad_loading, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ExitRateDialogBinding bind(@NonNull View rootView) {
    // bind makes no child lookups, so it cannot report a missing view. It only casts, and a root
    // that is not a LinearLayout throws ClassCastException.
    return new ExitRateDialogBinding((LinearLayout) rootView);
  }
}
