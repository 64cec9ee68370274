/*
 * Builds the binding for the activity_splash layout. Both inflate overloads inflate the layout and
 * pass its root to bind, which looks up the splash navigation host and wraps it with the root. A
 * layout without the host fails at bind time, not later when the host is used.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;

/** View binding of activity_splash: the splash navigation host in its root layout. */
public final class SplashBinding2 implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final FragmentContainerView splashHostFragment;

  private SplashBinding2(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView splashHostFragment) {
    this.rootView = rootView;
    this.splashHostFragment = splashHostFragment;
  }

  /** Binds a root already checked to hold the host (app.splash.SplashBindingInflater). */
  public SplashBinding2(@NonNull ConstraintLayout rootView) {
    this(rootView, (FragmentContainerView) rootView.findViewById(R.id.splash_host_fragment));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so parent only supplies layout parameters;
    // attaching is done by hand on the next line.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static SplashBinding2 bind(@NonNull View rootView) {
    int id = R.id.splash_host_fragment;
    FragmentContainerView splashHostFragment = ViewBindings.findChildViewById(rootView, id);
    if (splashHostFragment == null) {
      // The message carries the full resource name of the host's id, as Resources.getResourceName
      // returns it.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a ConstraintLayout; any other root type fails here with ClassCastException.
    return new SplashBinding2((ConstraintLayout) rootView, splashHostFragment);
  }
}
