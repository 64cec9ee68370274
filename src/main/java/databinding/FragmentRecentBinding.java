/*
 * Binds fragment_recent, the history screen: a toolbar, the history list, an empty-state image and
 * two texts, a select-all row, a delete button and a native ad slot. Both inflate overloads end in
 * bind, which checks eleven child ids in order and throws on the first one absent. Several fields
 * carry names that differ from their layout ids, so a maintainer searching the layout must use the
 * id in bind, not the field name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;

/** Binding of fragment_recent (history). */
public final class FragmentRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView emptyDescription;

  /**
   * A TextView, bound from the layout id selectTextID.
   */
  @NonNull
  public final TextView clearHistoryIcon;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final ImageView selectAllIcon;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final FrameLayout nativeAdHistory;

  /**
   * Eleven views follow the root by position; runs such as emptyTitle, emptyDescription and
   * clearHistoryIcon (all TextView) compile when swapped, so the order must match the call in
   * bind.
   */
  public FragmentRecentBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView historyList, @NonNull ImageView emptyImage, @NonNull TextView emptyTitle, @NonNull TextView emptyDescription, @NonNull TextView clearHistoryIcon, @NonNull LinearLayout selectAllLayout, @NonNull TextView selectAllText, @NonNull ImageView selectAllIcon, @NonNull ImageView deleteButton, @NonNull FrameLayout nativeAdHistory) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.historyList = historyList;
    this.emptyImage = emptyImage;
    this.emptyTitle = emptyTitle;
    this.emptyDescription = emptyDescription;
    this.clearHistoryIcon = clearHistoryIcon;
    this.selectAllLayout = selectAllLayout;
    this.selectAllText = selectAllText;
    this.selectAllIcon = selectAllIcon;
    this.deleteButton = deleteButton;
    this.nativeAdHistory = nativeAdHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but attached separately, so the
    // result is the layout's root even when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing id; the error
    // names the layout id, for example recentRecyclerView rather than historyList.
    missingId: {
      id = R.id.recentToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recentRecyclerView;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      // The empty-state image, title and description come from histEmptyIconID, historyTextID and
      // historyDescID.
      id = R.id.histEmptyIconID;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.historyTextID;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.historyDescID;
      TextView emptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescription == null) {
        break missingId;
      }

      id = R.id.selectTextID;
      TextView clearHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryIcon == null) {
        break missingId;
      }

      id = R.id.selectAllLayout;
      LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = R.id.selectAllText;
      TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }

      // allSelectionIcon supplies selectAllIcon, and deleteBtnID supplies deleteButton.
      id = R.id.allSelectionIcon;
      ImageView selectAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectAllIcon == null) {
        break missingId;
      }

      id = R.id.deleteBtnID;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.nativeAdHistory;
      FrameLayout nativeAdHistory = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdHistory == null) {
        break missingId;
      }

      // Reached only after all eleven views are found; the cast requires a ConstraintLayout root.
      return new FragmentRecentBinding((ConstraintLayout) rootView, toolbar, historyList, emptyImage, emptyTitle, emptyDescription, clearHistoryIcon, selectAllLayout, selectAllText, selectAllIcon, deleteButton, nativeAdHistory);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
