/*
 * Pairs the exit bottom sheet's ConstraintLayout root with its ad FrameLayout and exit TextView.
 * There is no inflate or bind, so callers must locate the three views themselves and pass them to
 * the public constructor, which stores them without any check.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of exit_bottom_sheet (built by ExitBottomSheetDialog.onCreateView). */
public final class ExitBottomSheetBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final FrameLayout adLayout;
  @NonNull public final TextView btnExit;

  public ExitBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull TextView btnExit) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnExit = btnExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
