/*
 * Gives typed access to send_message_layout's root and five views under it: a plain View, an
 * ImageView, two TextViews and a LottieAnimationView. inflate creates the view tree and hands its
 * root to bind. bind looks the views up by ID in a fixed order and returns a binding with all of
 * them, or throws a NullPointerException that names the first missing ID.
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
import com.airbnb.lottie.LottieAnimationView;
import com.almefen.translator.translate.all.languages.translator.app.R;

/** Binding of send_message_layout (a message spoken on the "from" side). */
public final class SendMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemLine;

  @NonNull
  public final ImageView fromResultProID;

  @NonNull
  public final TextView toLangTextView;

  @NonNull
  public final TextView fromLangTextView;

  @NonNull
  public final LottieAnimationView pronounceIndicator;

  /**
   * The root is the fifth parameter, between the TextViews and the Lottie view. bind passes
   * arguments positionally, so a reordered list could swap the two TextViews without any compile
   * error.
   */
  public SendMessageLayoutBinding(@NonNull View itemLine, @NonNull ImageView fromResultProID, @NonNull TextView toLangTextView, @NonNull TextView fromLangTextView, @NonNull ConstraintLayout rootView, @NonNull LottieAnimationView pronounceIndicator) {
    this.rootView = rootView;
    this.itemLine = itemLine;
    this.fromResultProID = fromResultProID;
    this.toLangTextView = toLangTextView;
    this.fromLangTextView = fromLangTextView;
    this.pronounceIndicator = pronounceIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout parameters during inflation. Attaching happens
    // afterwards and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.send_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMessageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and any null result breaks to the throw, so the exception names
    // the first view missing in this order. For example, if the image and the Lottie view were
    // both absent, fromResultProID would be reported.
    missingId: {
      id = R.id.firstItemLineID;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.fromResultProID;
      ImageView fromResultProID = ViewBindings.findChildViewById(rootView, id);
      if (fromResultProID == null) {
        break missingId;
      }

      // These text IDs have no 2 suffix, and the image and animation IDs are fromResultProID and
      // pronounceOutPut. In the receive layout's binding the same fields come from other IDs.
      id = R.id.firstFromTextTranslatedID;
      TextView toLangTextView = ViewBindings.findChildViewById(rootView, id);
      if (toLangTextView == null) {
        break missingId;
      }

      id = R.id.firstFromTextTranslatorID;
      TextView fromLangTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromLangTextView == null) {
        break missingId;
      }

      id = R.id.pronounceOutPut;
      LottieAnimationView pronounceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pronounceIndicator == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new SendMessageLayoutBinding(itemLine, fromResultProID, toLangTextView, fromLangTextView, (ConstraintLayout) rootView, pronounceIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
