/*
 * Binds the language picker layout to typed fields. inflate expands fragment_language, optionally
 * attaches it to a parent, and passes the root to bind. bind looks up sixteen required child views
 * in a fixed order and hands them, with the root, to the private constructor. The instance only
 * holds these references for the fragment to read. If any lookup returns null, bind throws a
 * NullPointerException naming the first missing ID instead of returning a partial binding.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;

/** View binding of fragment_language: the language picker (field names as LanguageFragment reads them). */
public final class FragmentLanguageBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts its argument to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView backIcon;
  @NonNull public final TextView downloadDesc;
  @NonNull public final TextView fromLanguageLayout;
  @NonNull public final TextView languageDataNotFound;
  /**
   * Held as a plain View because bind looks it up as View, so a widget of any type with this ID
   * satisfies the lookup.
   */
  @NonNull public final View languageDivider;
  @NonNull public final TextView languageDownload;
  @NonNull public final ImageView languageExchange;
  @NonNull public final RecyclerView languageRecyclerView;
  @NonNull public final LinearLayout languageSearchContainer;
  @NonNull public final ImageView languageSearchIcon;
  @NonNull public final FrameLayout nativeAdContainer;
  /**
   * This is the androidx.appcompat SearchView, not the framework one; a layout using
   * android.widget.SearchView under this ID would fail the cast when bind assigns it.
   */
  @NonNull public final SearchView searchView;
  @NonNull public final TextView selectedLanguageName;
  @NonNull public final TextView thirdUsedLangName;
  @NonNull public final TextView toLanguageLayout;
  @NonNull public final TextView unSelectedLanguageName;

  /**
   * Private, so instances come only from bind, which passes the arguments in the same order it
   * finds them.
   */
  private FragmentLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon, @NonNull TextView downloadDesc, @NonNull TextView fromLanguageLayout, @NonNull TextView languageDataNotFound, @NonNull View languageDivider, @NonNull TextView languageDownload, @NonNull ImageView languageExchange, @NonNull RecyclerView languageRecyclerView, @NonNull LinearLayout languageSearchContainer, @NonNull ImageView languageSearchIcon, @NonNull FrameLayout nativeAdContainer, @NonNull SearchView searchView, @NonNull TextView selectedLanguageName, @NonNull TextView thirdUsedLangName, @NonNull TextView toLanguageLayout, @NonNull TextView unSelectedLanguageName) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.downloadDesc = downloadDesc;
    this.fromLanguageLayout = fromLanguageLayout;
    this.languageDataNotFound = languageDataNotFound;
    this.languageDivider = languageDivider;
    this.languageDownload = languageDownload;
    this.languageExchange = languageExchange;
    this.languageRecyclerView = languageRecyclerView;
    this.languageSearchContainer = languageSearchContainer;
    this.languageSearchIcon = languageSearchIcon;
    this.nativeAdContainer = nativeAdContainer;
    this.searchView = searchView;
    this.selectedLanguageName = selectedLanguageName;
    this.thirdUsedLangName = thirdUsedLangName;
    this.toLanguageLayout = toLanguageLayout;
    this.unSelectedLanguageName = unSelectedLanguageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachToRoot stays false, and the optional
    // attach on the next line needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // id is not assigned here, yet Java's definite-assignment rules accept its use in the throw
    // below, because every break happens after an id assignment has run.
    int id;
    // Each lookup sets id first, then breaks on null, so the exception reports the first missing
    // view in this order; for example, with both downloadDesc and searchLayoutID absent,
    // downloadDesc is named.
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) break missingId;
      id = R.id.downloadDesc;
      TextView downloadDesc = ViewBindings.findChildViewById(rootView, id);
      if (downloadDesc == null) break missingId;
      // Several IDs differ from the field names: fromLanguageLayout is fromLanguageLayoutID,
      // languageExchange is languageExchangeID, languageRecyclerView is allLangRecyclerViewID,
      // nativeAdContainer is languagesNativeAdHome, and searchView is searchLayoutID.
      id = R.id.fromLanguageLayoutID;
      TextView fromLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLanguageLayout == null) break missingId;
      id = R.id.languageDataNotFound;
      TextView languageDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (languageDataNotFound == null) break missingId;
      id = R.id.languageDivider;
      View languageDivider = ViewBindings.findChildViewById(rootView, id);
      if (languageDivider == null) break missingId;
      id = R.id.languageDownload;
      TextView languageDownload = ViewBindings.findChildViewById(rootView, id);
      if (languageDownload == null) break missingId;
      id = R.id.languageExchangeID;
      ImageView languageExchange = ViewBindings.findChildViewById(rootView, id);
      if (languageExchange == null) break missingId;
      id = R.id.allLangRecyclerViewID;
      RecyclerView languageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languageRecyclerView == null) break missingId;
      id = R.id.languageSearchContainer;
      LinearLayout languageSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (languageSearchContainer == null) break missingId;
      id = R.id.languageSearchIcon;
      ImageView languageSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageSearchIcon == null) break missingId;
      id = R.id.languagesNativeAdHome;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) break missingId;
      id = R.id.searchLayoutID;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) break missingId;
      id = R.id.selectedLanguageNameID;
      TextView selectedLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (selectedLanguageName == null) break missingId;
      id = R.id.thirdUsedLangNameID;
      TextView thirdUsedLangName = ViewBindings.findChildViewById(rootView, id);
      if (thirdUsedLangName == null) break missingId;
      id = R.id.toLanguageLayoutID;
      TextView toLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (toLanguageLayout == null) break missingId;
      id = R.id.unSelectedLanguageNameID;
      TextView unSelectedLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (unSelectedLanguageName == null) break missingId;
      // Reached only when all sixteen lookups succeeded; the root cast is the last check.
      return new FragmentLanguageBinding((LinearLayout) rootView, backIcon, downloadDesc, fromLanguageLayout, languageDataNotFound, languageDivider, languageDownload, languageExchange, languageRecyclerView, languageSearchContainer, languageSearchIcon, nativeAdContainer, searchView, selectedLanguageName, thirdUsedLangName, toLanguageLayout, unSelectedLanguageName);
    }
    // Resolves the numeric ID to its resource name for the message; callers of bind see this as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
