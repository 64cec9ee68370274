/*
 * Gives the main screen's coordinator root and thirteen required children as fields, among them
 * the toolbar, header, tab and pager views, and the banner views with their shimmer placeholder.
 * inflate parses content_main and passes the root to bind. bind's single-line checks stop at the
 * first missing id and throw with its resource name. The constructor is private, so bind is the
 * only way to get an instance, and every instance has passed all thirteen checks.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;
import com.almefen.translator.translate.all.languages.translator.app.utils.RevealViewPager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/** View binding of content_main: the main screen's app bar, tabs, pager and banner slot. */
public final class ContentMainBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so content_main's root must be a CoordinatorLayout, or bind
   * throws ClassCastException after its lookups succeed.
   */
  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final ImageView actionButton;
  @NonNull public final ImageView adCloseIcon;
  @NonNull public final TextView adLabel;
  @NonNull public final AppBarLayout appBar;
  @NonNull public final LinearLayout bannerHolder;
  @NonNull public final FrameLayout bannerLayout;
  @NonNull public final ShimmerFrameLayout bannerShimmer;
  @NonNull public final RelativeLayout headerLayout;
  @NonNull public final TextView premiumButton;
  @NonNull public final ImageView premiumIcon;
  @NonNull public final TabLayout tabLayout;
  @NonNull public final Toolbar toolbar;
  @NonNull public final RevealViewPager viewPager;

  /**
   * Private: unlike ActivityClipboardBinding and the other public constructors in this package, no
   * code outside bind can build one with unchecked views.
   */
  private ContentMainBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView actionButton,
      @NonNull ImageView adCloseIcon,
      @NonNull TextView adLabel, @NonNull AppBarLayout appBar, @NonNull LinearLayout bannerHolder,
      @NonNull FrameLayout bannerLayout, @NonNull ShimmerFrameLayout bannerShimmer,
      @NonNull RelativeLayout headerLayout, @NonNull TextView premiumButton, @NonNull ImageView premiumIcon,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull RevealViewPager viewPager) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.adCloseIcon = adCloseIcon;
    this.adLabel = adLabel;
    this.appBar = appBar;
    this.bannerHolder = bannerHolder;
    this.bannerLayout = bannerLayout;
    this.bannerShimmer = bannerShimmer;
    this.headerLayout = headerLayout;
    this.premiumButton = premiumButton;
    this.premiumIcon = premiumIcon;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies only layout parameters during inflation; when attachToParent is true it must
   * be non-null, and the root is added before bind checks the children.
   */
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Holds the id under test; after a break it names the missing view, and the shared throw below
    // reads it.
    int id;
    missingId: {
      // Checked in alphabetical order of field name, so with several views absent the earliest in
      // that order is reported, for example adLabel before toolbar.
      id = R.id.actionButton;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) break missingId;
      id = R.id.adCloseIcon;
      ImageView adCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (adCloseIcon == null) break missingId;
      id = R.id.adLabel;
      TextView adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) break missingId;
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) break missingId;
      id = R.id.bannerHolder;
      LinearLayout bannerHolder = ViewBindings.findChildViewById(rootView, id);
      if (bannerHolder == null) break missingId;
      id = R.id.bannerLayout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) break missingId;
      id = R.id.bannerShimmer;
      // A view found under this id but of another class fails the implicit cast Java inserts for
      // the generic findChildViewById result, throwing ClassCastException rather than the
      // missing-id exception.
      ShimmerFrameLayout bannerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bannerShimmer == null) break missingId;
      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) break missingId;
      id = R.id.premiumButton;
      TextView premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) break missingId;
      id = R.id.premiumIcon;
      ImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) break missingId;
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) break missingId;
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.viewPager;
      // Last check; reaching the constructor call means all thirteen views were found.
      RevealViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) break missingId;
      return new ContentMainBinding((CoordinatorLayout) rootView, actionButton, adCloseIcon, adLabel, appBar, bannerHolder,
          bannerLayout, bannerShimmer, headerLayout, premiumButton, premiumIcon, tabLayout, toolbar, viewPager);
    }
    // Reached only through a break; the message ends with the failing view's resource name, for
    // example id/viewPager when the pager is missing.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
