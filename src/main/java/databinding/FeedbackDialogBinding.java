/*
 * Holds typed references to the views of the feedback_dialog layout, so callers reach each chip,
 * button, text box and title without repeated lookups. Either inflate overload ends in bind, which
 * looks up every required child by id in a fixed order and throws on the first one absent. The
 * constructor then also binds the included loading layout from the root. The root must be a
 * ConstraintLayout, as the cast in bind and the type of getRoot require. All fields are final and
 * set once at construction, so one instance stays tied to one inflated view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/** View binding of feedback_dialog (FeedbackDialogFragment builds it with the constructor). */
public final class FeedbackDialogBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; callers attach or show this view, not the binding
   * itself.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final Chip adsIssue;
  @NonNull public final Chip cameraIssue;
  @NonNull public final Chip crashesIssue;
  @NonNull public final ImageView feedbackBack;
  @NonNull public final ImageView feedbackClose;
  @NonNull public final TextView feedbackTitle;
  @NonNull public final ImageView greenTick;
  @NonNull public final View heightView;
  @NonNull public final Chip languagesIssue;
  @NonNull public final TextView otherTitle;
  @NonNull public final Chip othersIssue;
  @NonNull public final TextView submitBtn;
  @NonNull public final TextView submittedTextDescription;
  @NonNull public final ChipGroup suggestionChips;
  @NonNull public final TextView suggestionText;
  @NonNull public final EditText textBox;
  @NonNull public final Chip translationIssue;
  /** The included loading_layout (its loader shows while feedback is sent). */
  @NonNull public final LoadingLayoutBinding loadingLayout;

  /**
   * Takes every view by position, and several neighbours share a type (six Chip, several TextView
   * and ImageView parameters), so a swapped argument still compiles and binds the wrong view; the
   * order must match the call at the end of bind.
   */
  public FeedbackDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Chip adsIssue, @NonNull Chip cameraIssue, @NonNull Chip crashesIssue, @NonNull ImageView feedbackBack, @NonNull ImageView feedbackClose, @NonNull TextView feedbackTitle, @NonNull ImageView greenTick, @NonNull View heightView, @NonNull Chip languagesIssue, @NonNull TextView otherTitle, @NonNull Chip othersIssue, @NonNull TextView submitBtn, @NonNull TextView submittedTextDescription, @NonNull ChipGroup suggestionChips, @NonNull TextView suggestionText, @NonNull EditText textBox, @NonNull Chip translationIssue) {
    this.rootView = rootView;
    this.adsIssue = adsIssue;
    this.cameraIssue = cameraIssue;
    this.crashesIssue = crashesIssue;
    this.feedbackBack = feedbackBack;
    this.feedbackClose = feedbackClose;
    this.feedbackTitle = feedbackTitle;
    this.greenTick = greenTick;
    this.heightView = heightView;
    this.languagesIssue = languagesIssue;
    this.otherTitle = otherTitle;
    this.othersIssue = othersIssue;
    this.submitBtn = submitBtn;
    this.submittedTextDescription = submittedTextDescription;
    this.suggestionChips = suggestionChips;
    this.suggestionText = suggestionText;
    this.textBox = textBox;
    this.translationIssue = translationIssue;
    // The included loader is found here rather than in bind, so a direct constructor call binds it
    // too; LoadingLayoutBinding.bind then requires the found view to be a FrameLayout holding a
    // loader, or it throws.
    this.loadingLayout = LoadingLayoutBinding.bind(rootView.findViewById(R.id.loadingLayout));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until it is
   * added to one.
   */
  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the
    // parent's type while still returning the root itself (inflating with true would return the
    // parent); attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // naming the first missing view; the checks run in listed order, so with cameraIssue and
    // textBox both absent, the error names cameraIssue.
    missingId: {
      id = R.id.adsIssue;
      Chip adsIssue = ViewBindings.findChildViewById(rootView, id);
      if (adsIssue == null) {
        break missingId;
      }
      id = R.id.cameraIssue;
      Chip cameraIssue = ViewBindings.findChildViewById(rootView, id);
      if (cameraIssue == null) {
        break missingId;
      }
      id = R.id.crashesIssue;
      Chip crashesIssue = ViewBindings.findChildViewById(rootView, id);
      if (crashesIssue == null) {
        break missingId;
      }
      id = R.id.feedbackBack;
      ImageView feedbackBack = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBack == null) {
        break missingId;
      }
      id = R.id.feedbackClose;
      ImageView feedbackClose = ViewBindings.findChildViewById(rootView, id);
      if (feedbackClose == null) {
        break missingId;
      }
      id = R.id.feedbackTitle;
      TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }
      id = R.id.greenTick;
      ImageView greenTick = ViewBindings.findChildViewById(rootView, id);
      if (greenTick == null) {
        break missingId;
      }
      id = R.id.heightView;
      View heightView = ViewBindings.findChildViewById(rootView, id);
      if (heightView == null) {
        break missingId;
      }
      id = R.id.languagesIssue;
      Chip languagesIssue = ViewBindings.findChildViewById(rootView, id);
      if (languagesIssue == null) {
        break missingId;
      }
      id = R.id.otherTitle;
      TextView otherTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherTitle == null) {
        break missingId;
      }
      id = R.id.othersIssue;
      Chip othersIssue = ViewBindings.findChildViewById(rootView, id);
      if (othersIssue == null) {
        break missingId;
      }
      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }
      id = R.id.submittedTextDescription;
      TextView submittedTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (submittedTextDescription == null) {
        break missingId;
      }
      id = R.id.suggestionChips;
      ChipGroup suggestionChips = ViewBindings.findChildViewById(rootView, id);
      if (suggestionChips == null) {
        break missingId;
      }
      id = R.id.suggestionText;
      TextView suggestionText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }
      id = R.id.textBox;
      EditText textBox = ViewBindings.findChildViewById(rootView, id);
      if (textBox == null) {
        break missingId;
      }
      id = R.id.translationIssue;
      Chip translationIssue = ViewBindings.findChildViewById(rootView, id);
      if (translationIssue == null) {
        break missingId;
      }
      // Reached only when all seventeen lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new FeedbackDialogBinding((ConstraintLayout) rootView, adsIssue, cameraIssue, crashesIssue, feedbackBack, feedbackClose, feedbackTitle, greenTick, heightView, languagesIssue, otherTitle, othersIssue, submitBtn, submittedTextDescription, suggestionChips, suggestionText, textBox, translationIssue);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable, ending for example in id/cameraIssue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
