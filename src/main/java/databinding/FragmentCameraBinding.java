/*
 * Holds typed references to the camera screen's views; with no inflate or bind here, the caller
 * finds each view and passes it to the constructor, which looks up two more itself. The
 * constructor then copies many references into second and third fields, so one view can be reached
 * under several names. A change made through one name, such as hiding overlayView, shows through
 * resultOverlay and progressbar as well. Every field is final, so the aliases cannot drift apart
 * after construction.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.almefen.translator.translate.all.languages.translator.app.R;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * View binding of fragment_camera (built by app.screens.CameraBindingInflater). The camera screen's helpers read
 * several views under other names; those fields name the same views.
 */
public final class FragmentCameraBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView backImageID;
  @NonNull public final ImageView cameraFlashID;
  @NonNull public final FrameLayout cameraNativeLayout;
  @NonNull public final ImageView cameraOpenID;
  @NonNull public final ImageView cancelImageID;
  @NonNull public final CropImageView cropedImageID;
  @NonNull public final TextView fromLanguageCameraID;
  @NonNull public final ImageView galleryImageID;
  @NonNull public final ImageView imgTranslate;
  @NonNull public final ImageView languageExchangeID;
  @NonNull public final View line;
  @NonNull public final PreviewView previewID;
  @NonNull public final ProgressBar progress;
  @NonNull public final ProgressBar progressbar;
  @NonNull public final TextView toLanguageCameraID;
  @NonNull public final ConstraintLayout translateBtnID;
  @NonNull public final TextView lblTranslate;
  @NonNull public final TextView textSetID;

  /** The crop view holding the chosen or captured image. */
  @NonNull public final CropImageView cropImageView;
  @NonNull public final CropImageView cropView;
  /** The camera preview. */
  @NonNull public final PreviewView previewLayout;
  @NonNull public final PreviewView previewView;
  /** The native-ad slot. */
  @NonNull public final FrameLayout nativeAdContainer;
  @NonNull public final FrameLayout nativeAdFrame;
  /** The capture, gallery and flash buttons, and the language swap button among the preview controls. */
  @NonNull public final ImageView captureButton;
  @NonNull public final ImageView galleryButton;
  @NonNull public final ImageView flashButton;
  @NonNull public final ImageView switchCameraButton;
  /** The translate button's icon (idle state, also the retry sign) and its progress (busy state). */
  @NonNull public final ImageView statusImage;
  @NonNull public final ImageView retryIcon;
  @NonNull public final ProgressBar loadingView;
  /** The progress shown over the image. */
  @NonNull public final ProgressBar overlayView;
  @NonNull public final ProgressBar resultOverlay;
  /** The divider under the image. */
  @NonNull public final View capturedImage;
  /** The pointing hint over the preview. */
  @NonNull public final TextView hintView;
  /** The language labels. */
  @NonNull public final TextView sourceLanguageText;
  @NonNull public final TextView targetLanguageText;

  /**
   * Seventeen positional parameters with runs of one type (several ImageView, two ProgressBar), so
   * swapped arguments compile and bind the wrong views; the caller's order must match this list.
   */
  public FragmentCameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImageID,
      @NonNull ImageView cameraFlashID, @NonNull FrameLayout cameraNativeLayout, @NonNull ImageView cameraOpenID,
      @NonNull ImageView cancelImageID, @NonNull CropImageView cropedImageID, @NonNull TextView fromLanguageCameraID,
      @NonNull ImageView galleryImageID, @NonNull ImageView imgTranslate, @NonNull ImageView languageExchangeID,
      @NonNull View line, @NonNull PreviewView previewID, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressbar, @NonNull TextView toLanguageCameraID, @NonNull ConstraintLayout translateBtnID) {
    this.rootView = rootView;
    this.backImageID = backImageID;
    this.cameraFlashID = cameraFlashID;
    this.cameraNativeLayout = cameraNativeLayout;
    this.cameraOpenID = cameraOpenID;
    this.cancelImageID = cancelImageID;
    this.cropedImageID = cropedImageID;
    this.fromLanguageCameraID = fromLanguageCameraID;
    this.galleryImageID = galleryImageID;
    this.imgTranslate = imgTranslate;
    this.languageExchangeID = languageExchangeID;
    this.line = line;
    this.previewID = previewID;
    this.progress = progress;
    this.progressbar = progressbar;
    this.toLanguageCameraID = toLanguageCameraID;
    this.translateBtnID = translateBtnID;
    // lblTranslate and textSetID are found under the root here rather than passed in, so the
    // caller never supplies them.
    this.lblTranslate = rootView.findViewById(R.id.lblTranslate);
    this.textSetID = rootView.findViewById(R.id.textSetID);
    // From here on each field gets a view already held, so no further lookup happens.
    this.cropImageView = cropedImageID;
    this.cropView = cropedImageID;
    this.previewLayout = previewID;
    this.previewView = previewID;
    this.nativeAdContainer = cameraNativeLayout;
    this.nativeAdFrame = cameraNativeLayout;
    this.captureButton = cameraOpenID;
    this.galleryButton = galleryImageID;
    this.flashButton = cameraFlashID;
    // switchCameraButton holds the view passed as languageExchangeID, so code reading that name
    // acts on the language swap button.
    this.switchCameraButton = languageExchangeID;
    this.statusImage = imgTranslate;
    // statusImage and retryIcon are one view; setting an icon through either replaces what the
    // other shows.
    this.retryIcon = imgTranslate;
    this.loadingView = progress;
    this.overlayView = progressbar;
    this.resultOverlay = progressbar;
    // capturedImage is the divider passed as line, typed as a plain View.
    this.capturedImage = line;
    // Reads the field set a few lines above, since no parameter is named textSetID; moving this
    // line above that assignment fails to compile, because the final field would be read before it
    // is set.
    this.hintView = textSetID;
    this.sourceLanguageText = fromLanguageCameraID;
    this.targetLanguageText = toLanguageCameraID;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
