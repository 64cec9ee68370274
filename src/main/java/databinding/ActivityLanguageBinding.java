package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;

/** View binding of activity_setting_language (the ids are those SettingLanguageBindingInflater looks up; the fields carry the names SettingLanguageActivity reads). */
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView btnLanguageBack;
  @NonNull public final RecyclerView rvLanguages;
  @NonNull public final ImageView btnLanguageSaved;
  @NonNull public final FrameLayout llLanguageAdHolder;
  /** The native-ad holder under the name the ad callback uses. */
  @NonNull public final FrameLayout adContainer;

  public ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnLanguageBack, @NonNull RecyclerView rvLanguages, @NonNull ImageView btnLanguageSaved, @NonNull FrameLayout llLanguageAdHolder) {
    this.rootView = rootView;
    this.btnLanguageBack = btnLanguageBack;
    this.rvLanguages = rvLanguages;
    this.btnLanguageSaved = btnLanguageSaved;
    this.llLanguageAdHolder = llLanguageAdHolder;
    this.adContainer = llLanguageAdHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backArrow;
      ImageView btnLanguageBack = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguageBack == null) {
        break missingId;
      }
      id = R.id.localeRecycler;
      RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) {
        break missingId;
      }
      id = R.id.selectLanguage;
      ImageView btnLanguageSaved = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguageSaved == null) {
        break missingId;
      }
      id = R.id.selectLanguageNativeAd;
      FrameLayout llLanguageAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageAdHolder == null) {
        break missingId;
      }
      return new ActivityLanguageBinding((ConstraintLayout) rootView, btnLanguageBack, rvLanguages, btnLanguageSaved, llLanguageAdHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
