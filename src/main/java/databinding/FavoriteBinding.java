/*
 * Ties the favourites layout to typed view references. The inflate overloads build the view tree
 * and pass its root to bind, which finds each required child by id and hands them to the
 * constructor. The binding only holds these references, and getRoot returns the root view that a
 * screen displays. If a child is missing, bind fails at once with a NullPointerException naming
 * that child's id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;

/** Binding of fragment_favourites (bookmarked translations). */
public final class FavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableListView expandableList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final Toolbar toolbar;

  public FavoriteBinding(@NonNull ConstraintLayout rootView, @NonNull ExpandableListView expandableList, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull ImageView emptyIcon, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.expandableList = expandableList;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.emptyIcon = emptyIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params. The root is
    // added by hand below only when asked, so it is never attached twice.
    View root = inflater.inflate(R.layout.fragment_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id holding the first child
    // not found. The checks run in a fixed order and stop at the first miss.
    missingId: {
      id = R.id.favoriteExpandableRecyclerView;
      ExpandableListView expandableList = ViewBindings.findChildViewById(rootView, id);
      if (expandableList == null) {
        break missingId;
      }

      id = R.id.favoriteTextID;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.favoritetDescID;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.favoritetEmptyIconID;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.toolbarID;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line runs only when all five children were found. rootView must be a
      // ConstraintLayout, as the cast requires.
      return new FavoriteBinding((ConstraintLayout) rootView, expandableList, titleText, descriptionText, emptyIcon, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
