package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.almefen.translator.translate.all.languages.translator.app.R;

/** View binding of activity_splash: the splash navigation host. */
public final class SplashBinding2 implements ViewBinding {
  @NonNull private final FragmentContainerView rootView;
  @NonNull public final FragmentContainerView splashHostFragment;

  private SplashBinding2(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
    this.splashHostFragment = rootView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) parent.addView(root);
    return new SplashBinding2((FragmentContainerView) root);
  }
}
