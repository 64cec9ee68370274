/*
 * Binds sender_conv: four views looked up by ID beneath the root, and the root, which is stored
 * twice. inflate builds the layout and calls bind. bind checks the IDs in a fixed order and either
 * returns the binding or throws a NullPointerException whose message holds the first missing
 * view's resource name.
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

/** Binding of sender_conv (a selectable "from" message of the saved conversation). */
public final class SenderConvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemLine;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final TextView toLangTextView;

  @NonNull
  public final TextView fromLangTextView;

  @NonNull
  public final ConstraintLayout selectionBackground;

  /**
   * selectionBackground is its own parameter, yet bind gives it the same object as rootView.
   * Styling it therefore styles the whole item.
   */
  public SenderConvBinding(@NonNull View itemLine, @NonNull ImageView selectedImage, @NonNull TextView toLangTextView, @NonNull TextView fromLangTextView, @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout selectionBackground) {
    this.rootView = rootView;
    this.itemLine = itemLine;
    this.selectedImage = selectedImage;
    this.toLangTextView = toLangTextView;
    this.fromLangTextView = fromLangTextView;
    this.selectionBackground = selectionBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SenderConvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SenderConvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation still lets parent provide layout parameters. The manual
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sender_conv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenderConvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search, so a break leaves it on the ID that was not found, and
      // the exception names that ID.
      id = R.id.firstItemLineID;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      // The image ID ends in _s. The line and text IDs are shared with the send message layout's
      // binding.
      id = R.id.selectedImageID_s;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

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

      // One cast root fills both the root and selectionBackground slots. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new SenderConvBinding(itemLine, selectedImage, toLangTextView, fromLangTextView, (ConstraintLayout) rootView, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
