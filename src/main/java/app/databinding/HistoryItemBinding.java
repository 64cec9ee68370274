/*
 * Ties the history_item layout's six child views to typed fields so a list row can fill them
 * without repeated lookups. inflate creates the row unattached and optionally adds it to parent.
 * bind then looks up each required child by ID in a fixed order; the first one not found stops the
 * lookup, and its resource name goes into the thrown exception.
 */
package app.databinding;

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

/** Binding of history_item (one stored translation). */
public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookmarkID;

  @NonNull
  public final TextView fromLangTransID;

  @NonNull
  public final View itemLineID;

  /**
   * Found under R.id.recentItemLayoutID, so the field name and the layout ID differ; renaming
   * either side needs the other kept in step.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView selectedImageID;

  @NonNull
  public final TextView toLangTransID;

  public HistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bookmarkID, @NonNull TextView fromLangTransID, @NonNull View itemLineID, @NonNull ConstraintLayout itemLayout, @NonNull ImageView selectedImageID, @NonNull TextView toLangTransID) {
    this.rootView = rootView;
    this.bookmarkID = bookmarkID;
    this.fromLangTransID = fromLangTransID;
    this.itemLineID = itemLineID;
    this.itemLayout = itemLayout;
    this.selectedImageID = selectedImageID;
    this.toLangTransID = toLangTransID;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names exactly the missing view.
    // For example, if fromLangTransID is absent, bookmarkID was found and the message names
    // fromLangTransID.
    int id;
    missingId: {
      id = R.id.bookmarkID;
      ImageView bookmarkID = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkID == null) {
        break missingId;
      }

      id = R.id.fromLangTransID;
      TextView fromLangTransID = ViewBindings.findChildViewById(rootView, id);
      if (fromLangTransID == null) {
        break missingId;
      }

      id = R.id.itemLineID;
      View itemLineID = ViewBindings.findChildViewById(rootView, id);
      if (itemLineID == null) {
        break missingId;
      }

      id = R.id.recentItemLayoutID;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.selectedImageID;
      ImageView selectedImageID = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageID == null) {
        break missingId;
      }

      id = R.id.toLangTransID;
      TextView toLangTransID = ViewBindings.findChildViewById(rootView, id);
      if (toLangTransID == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root itself must be a ConstraintLayout or
      // the cast throws.
      return new HistoryItemBinding((ConstraintLayout) rootView, bookmarkID, fromLangTransID, itemLineID, itemLayout, selectedImageID, toLangTransID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
