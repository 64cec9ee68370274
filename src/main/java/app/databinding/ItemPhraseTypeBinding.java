/*
 * Gives a phrase-category card its image and label as typed fields. The card is inflated
 * unattached and optionally added to a parent. bind then checks phraseImageViewID and phraseTextID
 * in that order, throwing with the resource name of the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;

/** Binding of item_phrases (one phrase category). */
public final class ItemPhraseTypeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView phraseImageViewID;

  @NonNull
  public final TextView phraseTextID;

  public ItemPhraseTypeBinding(@NonNull CardView rootView, @NonNull ImageView phraseImageViewID, @NonNull TextView phraseTextID) {
    this.rootView = rootView;
    this.phraseImageViewID = phraseImageViewID;
    this.phraseTextID = phraseTextID;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhraseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhraseTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; an attachToParent of true with a null parent would
    // fail at addView.
    View root = inflater.inflate(R.layout.item_phrases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhraseTypeBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception built after the labelled block names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.phraseImageViewID;
      ImageView phraseImageViewID = ViewBindings.findChildViewById(rootView, id);
      if (phraseImageViewID == null) {
        break missingId;
      }

      id = R.id.phraseTextID;
      TextView phraseTextID = ViewBindings.findChildViewById(rootView, id);
      if (phraseTextID == null) {
        break missingId;
      }

      // Reached only when both children were found; the root must be a CardView for this cast.
      return new ItemPhraseTypeBinding((CardView) rootView, phraseImageViewID, phraseTextID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
