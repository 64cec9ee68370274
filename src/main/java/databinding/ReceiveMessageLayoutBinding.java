/*
 * Gives typed access to recieve_message_layout's root and five views under it: a plain View, an
 * ImageView, two TextViews and a LottieAnimationView. inflate builds the tree and passes its root
 * to bind. bind looks each view up by ID in a fixed order and returns a binding holding them all,
 * or throws a NullPointerException naming the first ID it could not find.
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

/** Binding of recieve_message_layout (a message spoken on the "to" side). */
public final class ReceiveMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemLine;

  @NonNull
  public final ImageView toResultProID;

  @NonNull
  public final TextView toLangTextView;

  @NonNull
  public final TextView fromLangTextView;

  @NonNull
  public final LottieAnimationView pronounceIndicator;

  /**
   * The root is the fifth parameter, not the first, so positional callers such as bind must keep
   * this exact order. The two TextView parameters are adjacent, and swapping them would still
   * compile.
   */
  public ReceiveMessageLayoutBinding(@NonNull View itemLine, @NonNull ImageView toResultProID, @NonNull TextView toLangTextView, @NonNull TextView fromLangTextView, @NonNull ConstraintLayout rootView, @NonNull LottieAnimationView pronounceIndicator) {
    this.rootView = rootView;
    this.itemLine = itemLine;
    this.toResultProID = toResultProID;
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
  public static ReceiveMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView below still lets parent supply the layout parameters.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recieve_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveMessageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, and a null result breaks out of this
    // labelled block straight to the throw. The reported name is therefore that of the first
    // missing view in this order.
    missingId: {
      id = R.id.firstItemLineID;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.toResultProID;
      ImageView toResultProID = ViewBindings.findChildViewById(rootView, id);
      if (toResultProID == null) {
        break missingId;
      }

      // toLangTextView comes from the ID ending in Translated and fromLangTextView from the one
      // ending in Translator. Both IDs carry a 2 suffix that the send layout's binding does not
      // use.
      id = R.id.firstFromTextTranslatedID2;
      TextView toLangTextView = ViewBindings.findChildViewById(rootView, id);
      if (toLangTextView == null) {
        break missingId;
      }

      id = R.id.firstFromTextTranslatorID2;
      TextView fromLangTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromLangTextView == null) {
        break missingId;
      }

      id = R.id.pronounceOutPutTO;
      LottieAnimationView pronounceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pronounceIndicator == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ReceiveMessageLayoutBinding(itemLine, toResultProID, toLangTextView, fromLangTextView, (ConstraintLayout) rootView, pronounceIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
