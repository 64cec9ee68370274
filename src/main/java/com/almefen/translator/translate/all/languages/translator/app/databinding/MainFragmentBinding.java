/*
 * Binds fragment_main, holding the bottom bar, the reveal container and a nested
 * ContentMainBinding for the included content_main. bind finds the include by its id and hands it
 * to ContentMainBinding.bind, so a single call binds both layouts.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;

/** View binding of fragment_main: the reveal container, the included content_main and the bottom bar. */
public final class MainFragmentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final FrameLayout bottomBar;
  /**
   * A nested binding rather than a View, so callers reach the children of content_main through
   * content.
   */
  @NonNull public final ContentMainBinding content;
  @NonNull public final FrameLayout revealContainer;

  private MainFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bottomBar,
      @NonNull ContentMainBinding content, @NonNull FrameLayout revealContainer) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.content = content;
    this.revealContainer = revealContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true adds the root itself and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomBar;
      FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) break missingId;
      // The root of the include carries the id content, so it is found like any child and then
      // bound on its own.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) break missingId;
      // The nested bind runs before revealContainer is looked up, so the checks go bottomBar, then
      // the included layout, then revealContainer.
      ContentMainBinding contentBinding = ContentMainBinding.bind(content);
      id = R.id.revealContainer;
      FrameLayout revealContainer = ViewBindings.findChildViewById(rootView, id);
      if (revealContainer == null) break missingId;
      // The root cast requires the root of fragment_main to be a LinearLayout.
      return new MainFragmentBinding((LinearLayout) rootView, bottomBar, contentBinding, revealContainer);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
