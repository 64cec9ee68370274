/*
 * Binds loading_layout, a FrameLayout root holding one circular loader. Both inflate overloads end
 * in bind, and the constructor is private, so bind is the only way to build one and every instance
 * has its loader.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** View binding of loading_layout: the loader a sheet includes while it waits (the feedback sheet). */
public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final CircularProgressIndicator loader;

  private LoadingLayoutBinding(@NonNull FrameLayout rootView, @NonNull CircularProgressIndicator loader) {
    this.rootView = rootView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    // parent serves only for layout params; with attachToParent true it must be non-null.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // A single lookup: when loader is absent the message names this id, and the cast after it
    // requires a FrameLayout root, also when called from the feedback binding's constructor.
    int id = R.id.loader;
    CircularProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
    if (loader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new LoadingLayoutBinding((FrameLayout) rootView, loader);
  }
}
