/*
 * Inflates activity_home and checks that its nav_host_fragment child exists before wrapping the
 * drawer root; the binding keeps only that root.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;

/** View binding of activity_home: the drawer that holds the main navigation host. */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull private final DrawerLayout rootView;

  public ActivityHomeBinding(@NonNull DrawerLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the root is attached below when asked, and a
    // null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The nav host is looked up only to fail early, naming its resource, if the layout lacks it;
    // the found view is not stored.
    int id = R.id.nav_host_fragment;
    FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
    if (navHostFragment == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The root must itself be a DrawerLayout, else this cast throws ClassCastException.
    return new ActivityHomeBinding((DrawerLayout) rootView);
  }
}
