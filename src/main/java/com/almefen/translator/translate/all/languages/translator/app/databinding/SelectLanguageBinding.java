/*
 * Holds the views of the select-language screen: a RecyclerView of locales, the continue image, a
 * native ad slot, a title and a top bar. There is no bind method; inflate hands the work to
 * SelectLanguageBindingInflater, which supplies the views to the public constructor. Three alias
 * fields share their objects with the primary fields.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.screens.SelectLanguageBindingInflater;

/** View binding of fragment_select_language (built by app.screens.SelectLanguageBindingInflater). */
public final class SelectLanguageBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final RecyclerView localeRecycler;
  @NonNull public final ImageView selectLanguage;
  @NonNull public final FrameLayout selectLanguageNativeAd;
  @NonNull public final TextView selectLanguageTitle;
  @NonNull public final ConstraintLayout topBar;
  /** The same views under the names the select-language screen uses. */
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final ImageView continueButton;
  @NonNull public final FrameLayout adContainer;

  /**
   * No null checks: the views are stored as given.
   */
  public SelectLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView localeRecycler,
      @NonNull ImageView selectLanguage, @NonNull FrameLayout selectLanguageNativeAd,
      @NonNull TextView selectLanguageTitle, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.localeRecycler = localeRecycler;
    this.selectLanguage = selectLanguage;
    this.selectLanguageNativeAd = selectLanguageNativeAd;
    this.selectLanguageTitle = selectLanguageTitle;
    this.topBar = topBar;
    // Each alias receives the same object, so localeRecycler and recyclerView, selectLanguage and
    // continueButton, and selectLanguageNativeAd and adContainer are always one view each.
    this.recyclerView = localeRecycler;
    this.continueButton = selectLanguage;
    this.adContainer = selectLanguageNativeAd;
  }

  @NonNull
  public static SelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflater singleton returns the finished binding; no parent or attach option exists here.
    return SelectLanguageBindingInflater.INSTANCE.invoke(inflater);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
