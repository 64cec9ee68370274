/*
 * Binds fragment_phrases, whose only required child is the phrase list; both inflate overloads end
 * in bind, which finds that list by id or throws naming the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;

/** Binding of fragment_phrases (the phrase category grid). */
public final class FragmentPhrasesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView phrasesRecyclerViewID;

  public FragmentPhrasesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView phrasesRecyclerViewID) {
    this.rootView = rootView;
    this.phrasesRecyclerViewID = phrasesRecyclerViewID;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhrasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhrasesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params and adds the root afterwards when asked,
    // so the method returns the layout's own root; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_phrases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhrasesBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, breaking out leaves id as phrasesRecyclerViewID, so the message can only
    // name that view; the cast below requires a ConstraintLayout root.
    missingId: {
      id = R.id.phrasesRecyclerViewID;
      RecyclerView phrasesRecyclerViewID = ViewBindings.findChildViewById(rootView, id);
      if (phrasesRecyclerViewID == null) {
        break missingId;
      }

      return new FragmentPhrasesBinding((ConstraintLayout) rootView, phrasesRecyclerViewID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
