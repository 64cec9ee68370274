/*
 * Binds fragment_premium2, the subscription screen: a view named blackScreen, a close icon, a
 * continue button, monthly and yearly option layouts with their price texts, an image and three
 * other texts. Both inflate overloads end in bind, which checks eleven ids in order and throws
 * naming the first one absent. Several fields take names unlike their layout ids, so search the
 * layout for the id used in bind, not for the field name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;

/** View binding of fragment_premium2 (the ids are those PremiumBindingInflater looks up; the fields carry the names PremiumFragment reads). */
public final class PremiumBinding implements ViewBinding {
  /**
   * Returned by getRoot; this root, not the binding, is what a caller shows.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final View blackScreen;
  @NonNull public final ImageView closeIcon;
  @NonNull public final ConstraintLayout continueButton;
  @NonNull public final ConstraintLayout monthlyLayout;
  @NonNull public final TextView monthlyPrice;
  @NonNull public final ImageView premiumImage;
  @NonNull public final TextView privacyPolicyText;
  @NonNull public final TextView subscriptionDetailsText;
  @NonNull public final TextView yearlyPrice;
  @NonNull public final TextView unlimitedText;
  @NonNull public final ConstraintLayout yearlyLayout;

  /**
   * Twelve positional parameters with same-type runs, such as the four TextView from
   * privacyPolicyText to unlimitedText, so swapped arguments compile and bind the wrong views; the
   * order must match the call in bind.
   */
  public PremiumBinding(@NonNull ConstraintLayout rootView, @NonNull View blackScreen, @NonNull ImageView closeIcon, @NonNull ConstraintLayout continueButton, @NonNull ConstraintLayout monthlyLayout, @NonNull TextView monthlyPrice, @NonNull ImageView premiumImage, @NonNull TextView privacyPolicyText, @NonNull TextView subscriptionDetailsText, @NonNull TextView yearlyPrice, @NonNull TextView unlimitedText, @NonNull ConstraintLayout yearlyLayout) {
    this.rootView = rootView;
    this.blackScreen = blackScreen;
    this.closeIcon = closeIcon;
    this.continueButton = continueButton;
    this.monthlyLayout = monthlyLayout;
    this.monthlyPrice = monthlyPrice;
    this.premiumImage = premiumImage;
    this.privacyPolicyText = privacyPolicyText;
    this.subscriptionDetailsText = subscriptionDetailsText;
    this.yearlyPrice = yearlyPrice;
    this.unlimitedText = unlimitedText;
    this.yearlyLayout = yearlyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false and added afterwards, so the result is the layout root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_premium2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing id; with
    // monthlytrail_msg and trail_msg both absent, the message names monthlytrail_msg, the earlier
    // check.
    missingId: {
      id = R.id.blackScreen;
      View blackScreen = ViewBindings.findChildViewById(rootView, id);
      if (blackScreen == null) {
        break missingId;
      }
      // closePremium supplies closeIcon.
      id = R.id.closePremium;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }
      id = R.id.continueButtonID;
      ConstraintLayout continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }
      id = R.id.monthlyLayout;
      ConstraintLayout monthlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthlyLayout == null) {
        break missingId;
      }
      // monthlytrail_msg supplies the monthlyPrice field.
      id = R.id.monthlytrail_msg;
      TextView monthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPrice == null) {
        break missingId;
      }
      id = R.id.premiumImageID;
      ImageView premiumImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumImage == null) {
        break missingId;
      }
      id = R.id.privacyPolicyTextID;
      TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }
      id = R.id.subscriptionDetailsTextID;
      TextView subscriptionDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailsText == null) {
        break missingId;
      }
      // trail_msg supplies yearlyPrice, the counterpart of monthlytrail_msg above.
      id = R.id.trail_msg;
      TextView yearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPrice == null) {
        break missingId;
      }
      id = R.id.unlimitedTextID;
      TextView unlimitedText = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedText == null) {
        break missingId;
      }
      id = R.id.yearlyLayout;
      ConstraintLayout yearlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearlyLayout == null) {
        break missingId;
      }
      // Reached only when all eleven views are found; the cast requires a ConstraintLayout root.
      return new PremiumBinding((ConstraintLayout) rootView, blackScreen, closeIcon, continueButton, monthlyLayout, monthlyPrice, premiumImage, privacyPolicyText, subscriptionDetailsText, yearlyPrice, unlimitedText, yearlyLayout);
    }
    // The message carries the resource name, not the int id, so the log names the failing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
