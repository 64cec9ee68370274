/*
 * Binds fragment_setting, exposing its toolbar, a switch, many LinearLayout rows, two TextViews, a
 * plain View and a FrameLayout as typed fields. inflate builds the layout and hands its root to
 * bind, which looks up all eighteen views by ID in a fixed order. The first one missing stops the
 * search and is named in a NullPointerException; otherwise every field is filled through the
 * constructor. getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;

/** View binding of fragment_setting. */
public final class SettingBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  /**
   * Some field names differ from their layout IDs. toolbar comes from settingToolbarID, itemSwitch
   * from itemSwitchID and themeRow from darkThemeID, so search the layout by the ID, not the field
   * name.
   */
  @NonNull public final Toolbar toolbar;
  @NonNull public final SwitchCompat itemSwitch;
  @NonNull public final LinearLayout extraRow;
  @NonNull public final LinearLayout themeRow;
  @NonNull public final TextView themeText;
  @NonNull public final View systemThemeView;
  @NonNull public final LinearLayout localizationID;
  @NonNull public final TextView languageText;
  @NonNull public final LinearLayout historyID;
  @NonNull public final LinearLayout favorite;
  @NonNull public final LinearLayout feedbackID;
  @NonNull public final LinearLayout feedbackDialogID;
  @NonNull public final LinearLayout shareID;
  @NonNull public final LinearLayout privacyPolicyID;
  @NonNull public final LinearLayout rateUsID;
  @NonNull public final LinearLayout subscription;
  @NonNull public final LinearLayout restorePurchases;
  @NonNull public final FrameLayout nativeAdHistory;

  /**
   * Parameters follow the field order with the root first. bind passes them positionally, so
   * reordering this list could silently swap views of the same type, such as the many LinearLayout
   * rows, with no compile error.
   */
  public SettingBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull SwitchCompat itemSwitch, @NonNull LinearLayout extraRow, @NonNull LinearLayout themeRow, @NonNull TextView themeText, @NonNull View systemThemeView, @NonNull LinearLayout localizationID, @NonNull TextView languageText, @NonNull LinearLayout historyID, @NonNull LinearLayout favorite, @NonNull LinearLayout feedbackID, @NonNull LinearLayout feedbackDialogID, @NonNull LinearLayout shareID, @NonNull LinearLayout privacyPolicyID, @NonNull LinearLayout rateUsID, @NonNull LinearLayout subscription, @NonNull LinearLayout restorePurchases, @NonNull FrameLayout nativeAdHistory) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.itemSwitch = itemSwitch;
    this.extraRow = extraRow;
    this.themeRow = themeRow;
    this.themeText = themeText;
    this.systemThemeView = systemThemeView;
    this.localizationID = localizationID;
    this.languageText = languageText;
    this.historyID = historyID;
    this.favorite = favorite;
    this.feedbackID = feedbackID;
    this.feedbackDialogID = feedbackDialogID;
    this.shareID = shareID;
    this.privacyPolicyID = privacyPolicyID;
    this.rateUsID = rateUsID;
    this.subscription = subscription;
    this.restorePurchases = restorePurchases;
    this.nativeAdHistory = nativeAdHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply only layout parameters. The following addView needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before the lookup and breaks out of this block on null. If
    // both languageText and shareID were absent, the chain stops at languageText, the eighth
    // lookup, and only that name reaches the exception.
    missingId: {
      id = R.id.settingToolbarID;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.itemSwitchID;
      SwitchCompat itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }
      id = R.id.extraRow;
      LinearLayout extraRow = ViewBindings.findChildViewById(rootView, id);
      if (extraRow == null) {
        break missingId;
      }
      id = R.id.darkThemeID;
      LinearLayout themeRow = ViewBindings.findChildViewById(rootView, id);
      if (themeRow == null) {
        break missingId;
      }
      id = R.id.themeText;
      TextView themeText = ViewBindings.findChildViewById(rootView, id);
      if (themeText == null) {
        break missingId;
      }
      // systemThemeView is bound as a plain View, so only View methods are available on it without
      // a cast.
      id = R.id.systemThemeView;
      View systemThemeView = ViewBindings.findChildViewById(rootView, id);
      if (systemThemeView == null) {
        break missingId;
      }
      id = R.id.localizationID;
      LinearLayout localizationID = ViewBindings.findChildViewById(rootView, id);
      if (localizationID == null) {
        break missingId;
      }
      id = R.id.languageText;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }
      id = R.id.historyID;
      LinearLayout historyID = ViewBindings.findChildViewById(rootView, id);
      if (historyID == null) {
        break missingId;
      }
      id = R.id.favorite;
      LinearLayout favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }
      id = R.id.feedbackID;
      LinearLayout feedbackID = ViewBindings.findChildViewById(rootView, id);
      if (feedbackID == null) {
        break missingId;
      }
      id = R.id.feedbackDialogID;
      LinearLayout feedbackDialogID = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDialogID == null) {
        break missingId;
      }
      id = R.id.shareID;
      LinearLayout shareID = ViewBindings.findChildViewById(rootView, id);
      if (shareID == null) {
        break missingId;
      }
      id = R.id.privacyPolicyID;
      LinearLayout privacyPolicyID = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyID == null) {
        break missingId;
      }
      id = R.id.rateUsID;
      LinearLayout rateUsID = ViewBindings.findChildViewById(rootView, id);
      if (rateUsID == null) {
        break missingId;
      }
      id = R.id.subscription;
      LinearLayout subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }
      id = R.id.restorePurchases;
      LinearLayout restorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchases == null) {
        break missingId;
      }
      // This is the last lookup. Once it succeeds, all eighteen locals are non-null and the
      // constructor call below runs.
      id = R.id.nativeAdHistory;
      FrameLayout nativeAdHistory = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdHistory == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a different root type fails here with
      // ClassCastException even after every child was found.
      return new SettingBinding((ConstraintLayout) rootView, toolbar, itemSwitch, extraRow, themeRow, themeText, systemThemeView, localizationID, languageText, historyID, favorite, feedbackID, feedbackDialogID, shareID, privacyPolicyID, rateUsID, subscription, restorePurchases, nativeAdHistory);
    }
    // getResourceName returns the full package:type/name form, so the message points at the exact
    // layout ID that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
