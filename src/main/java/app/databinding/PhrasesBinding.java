/*
 * Exposes the category-phrases screen's back icon, expandable phrase list, native ad frame, title
 * and target-language label as typed fields. inflate creates the screen layout without attaching
 * it and adds it when asked. bind then resolves five required children by ID, stopping at the
 * first missing one and throwing with its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;

/** Binding of fragment_phrase_type (the phrases of one category). */
public final class PhrasesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.backIconID, not under an ID named backImgID.
   */
  @NonNull
  public final ImageView backImgID;

  /**
   * Typed as ExpandableListView although its ID name says RecyclerView; the view in the layout
   * must be of this type.
   */
  @NonNull
  public final ExpandableListView phrasesDataRecyclerViewID;

  /**
   * Looked up under R.id.phrasesNativeAdHome.
   */
  @NonNull
  public final FrameLayout nativeAdHome;

  @NonNull
  public final TextView titleID;

  @NonNull
  public final TextView toLanguageID;

  public PhrasesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImgID, @NonNull ExpandableListView phrasesDataRecyclerViewID, @NonNull FrameLayout nativeAdHome, @NonNull TextView titleID, @NonNull TextView toLanguageID) {
    this.rootView = rootView;
    this.backImgID = backImgID;
    this.phrasesDataRecyclerViewID = phrasesDataRecyclerViewID;
    this.nativeAdHome = nativeAdHome;
    this.titleID = titleID;
    this.toLanguageID = toLanguageID;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhrasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhrasesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only supplies layout params; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_phrase_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhrasesBinding bind(@NonNull View rootView) {
    // id records each ID before its lookup, so after break missingId it names the absent view. If
    // titleID is missing, the first three lookups succeeded and the resource name of R.id.titleID
    // goes into the message.
    int id;
    missingId: {
      id = R.id.backIconID;
      ImageView backImgID = ViewBindings.findChildViewById(rootView, id);
      if (backImgID == null) {
        break missingId;
      }

      id = R.id.phrasesDataRecyclerViewID;
      ExpandableListView phrasesDataRecyclerViewID = ViewBindings.findChildViewById(rootView, id);
      if (phrasesDataRecyclerViewID == null) {
        break missingId;
      }

      id = R.id.phrasesNativeAdHome;
      FrameLayout nativeAdHome = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdHome == null) {
        break missingId;
      }

      id = R.id.titleID;
      TextView titleID = ViewBindings.findChildViewById(rootView, id);
      if (titleID == null) {
        break missingId;
      }

      id = R.id.toLanguageID;
      TextView toLanguageID = ViewBindings.findChildViewById(rootView, id);
      if (toLanguageID == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new PhrasesBinding((ConstraintLayout) rootView, backImgID, phrasesDataRecyclerViewID, nativeAdHome, titleID, toLanguageID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
