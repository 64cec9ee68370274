/*
 * Binds offline_dialog, which shows an input and an output language, each with a name, a download
 * state text, a state icon and a download button, plus a close icon and a divider line. bind finds
 * all ten views by resource ids whose names differ from the field names (closeIconID becomes
 * closeIcon, inputLangDownloadBtnID becomes inputDownloadBtn) and passes them to the public
 * constructor. Any absent id ends the lookup and raises a NullPointerException that names it.
 */
package com.almefen.translator.translate.all.languages.translator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almefen.translator.translate.all.languages.translator.app.R;

/**
 * View binding of offline_dialog (the constructor takes the views in the order
 * app.ui.home.OfflineDialogLambda passes them).
 */
public final class OfflineDialogBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView closeIcon;
  /**
   * Input side: button, state icon, state text and language name; the output fields below mirror
   * them for the other language.
   */
  @NonNull public final Button inputDownloadBtn;
  @NonNull public final ImageView inputDownloadIconStat;
  @NonNull public final TextView inputDownloadState;
  @NonNull public final TextView inputLangName;
  /**
   * Divider view; bind requires it even though it is held only as a plain View.
   */
  @NonNull public final View line;
  @NonNull public final Button outputDownloadBtn;
  @NonNull public final ImageView outputDownloadIconStat;
  @NonNull public final TextView outputDownloadState;
  @NonNull public final TextView outputLangName;

  /**
   * Public, and stores each argument as given; callers building it directly get no id or null
   * checks.
   */
  public OfflineDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
      @NonNull Button inputDownloadBtn, @NonNull ImageView inputDownloadIconStat,
      @NonNull TextView inputDownloadState, @NonNull TextView inputLangName, @NonNull View line,
      @NonNull Button outputDownloadBtn, @NonNull ImageView outputDownloadIconStat,
      @NonNull TextView outputDownloadState, @NonNull TextView outputLangName) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.inputDownloadBtn = inputDownloadBtn;
    this.inputDownloadIconStat = inputDownloadIconStat;
    this.inputDownloadState = inputDownloadState;
    this.inputLangName = inputLangName;
    this.line = line;
    this.outputDownloadBtn = outputDownloadBtn;
    this.outputDownloadIconStat = outputDownloadIconStat;
    this.outputDownloadState = outputDownloadState;
    this.outputLangName = outputLangName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params still apply; attachToParent true adds it
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.offline_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineDialogBinding bind(@NonNull View rootView) {
    // id starts at closeIconID outside the block, so a missing close icon is reported by name even
    // though no assignment runs inside the block before the first break.
    int id = R.id.closeIconID;
    missingId: {
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) break missingId;
      id = R.id.inputLangDownloadBtnID;
      Button inputDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputDownloadBtn == null) break missingId;
      id = R.id.inputLangDownloadIconStatID;
      ImageView inputDownloadIconStat = ViewBindings.findChildViewById(rootView, id);
      if (inputDownloadIconStat == null) break missingId;
      id = R.id.inputLangDownloadStateID;
      TextView inputDownloadState = ViewBindings.findChildViewById(rootView, id);
      if (inputDownloadState == null) break missingId;
      id = R.id.inputLangNameID;
      TextView inputLangName = ViewBindings.findChildViewById(rootView, id);
      if (inputLangName == null) break missingId;
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) break missingId;
      id = R.id.outputLangDownloadBtnID;
      Button outputDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (outputDownloadBtn == null) break missingId;
      id = R.id.outputLangDownloadIconStatID;
      ImageView outputDownloadIconStat = ViewBindings.findChildViewById(rootView, id);
      if (outputDownloadIconStat == null) break missingId;
      id = R.id.outputLangDownloadStateID;
      TextView outputDownloadState = ViewBindings.findChildViewById(rootView, id);
      if (outputDownloadState == null) break missingId;
      // Last lookup; reaching the constructor means all ten views were found.
      id = R.id.outputLangNameID;
      TextView outputLangName = ViewBindings.findChildViewById(rootView, id);
      if (outputLangName == null) break missingId;
      // The root cast throws ClassCastException unless the root of offline_dialog is a
      // ConstraintLayout.
      return new OfflineDialogBinding((ConstraintLayout) rootView, closeIcon, inputDownloadBtn,
          inputDownloadIconStat, inputDownloadState, inputLangName, line, outputDownloadBtn,
          outputDownloadIconStat, outputDownloadState, outputLangName);
    }
    // Maps the failing id to its full resource name; for example, a layout without
    // outputLangNameID reports that id after the nine earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
