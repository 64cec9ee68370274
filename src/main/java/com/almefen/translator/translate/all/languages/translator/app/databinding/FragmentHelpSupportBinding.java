/*
 * Binds the help-and-support screen: a TabLayout, a Toolbar and a ViewPager2 under a
 * ConstraintLayout root. inflate creates fragment_help_support and hands the root to bind. bind
 * resolves the three children in order and throws with the resource name of the first missing one.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.almefen.translator.translate.all.languages.translator.app.R;
import com.google.android.material.tabs.TabLayout;

/** View binding of fragment_help_support (the ids are those HelpSupportBindingInflater looks up; the fields carry the names HelpSupportFragment reads). */
public final class FragmentHelpSupportBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  /**
   * Fields and ids differ: tabLayout comes from helpSupportTabLayout, toolbar from
   * helpSupportToolbarID, viewPager from helpSupportViewpager.
   */
  @NonNull public final TabLayout tabLayout;
  @NonNull public final Toolbar toolbar;
  @NonNull public final ViewPager2 viewPager;

  public FragmentHelpSupportBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. An attach request is handled on the next line and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.fragment_help_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpSupportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tab layout, toolbar, view pager. If the toolbar id is absent, id already holds
    // helpSupportToolbarID when the block breaks, so the message names it.
    missingId: {
      id = R.id.helpSupportTabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.helpSupportToolbarID;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.helpSupportViewpager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout only after all three lookups succeed. Another root
      // type throws ClassCastException.
      return new FragmentHelpSupportBinding((ConstraintLayout) rootView, tabLayout, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
