/*
 * Coroutine body that puts the camera screen into its crop state regardless of what was shown
 * before. The crop overlay and gallery button become VISIBLE, and the flash, zoom, switch-camera
 * and capture buttons become GONE. Each step re-reads the fragment's binding and skips a missing
 * view. The body completes without suspending.
 */
package app.screens;

import android.view.View;
import android.widget.ImageView;

import app.databinding.CameraBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewVisibilityUpdate extends C5.j_2 implements Function2 {
    public final CameraFragment fragment;

    public ViewVisibilityUpdate(CameraFragment cameraFragment, A5.a_2 continuation) {
        super(2, continuation);
        this.fragment = cameraFragment;
    }

    @Override
    public final A5.a_2 create(Object obj, A5.a_2 continuation) {
        return new ViewVisibilityUpdate(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewVisibilityUpdate) create((S5.L_2) obj, (A5.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        B5.a_2 coroutineSingletons = B5.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Unlike ViewVisibilityToggle, no current visibility is read, so running this twice gives
        // the same result. Its end state matches the toggle's outcome when zoom starts VISIBLE and
        // gallery starts GONE.
        CameraBinding cameraBinding = (CameraBinding) this.fragment.binding;
        ImageView imageView = null;
        // 0 is View.VISIBLE and 8 is View.GONE throughout this method.
        View view = cameraBinding != null ? cameraBinding.cropOverlay : null;
        if (view != null) {
            view.setVisibility(0);
        }
        CameraBinding cameraBinding2 = (CameraBinding) this.fragment.binding;
        ImageView imageView2 = cameraBinding2 != null ? cameraBinding2.galleryButton : null;
        if (imageView2 != null) {
            imageView2.setVisibility(0);
        }
        CameraBinding cameraBinding3 = (CameraBinding) this.fragment.binding;
        ImageView imageView3 = cameraBinding3 != null ? cameraBinding3.flashButton : null;
        if (imageView3 != null) {
            imageView3.setVisibility(8);
        }
        CameraBinding cameraBinding4 = (CameraBinding) this.fragment.binding;
        ImageView imageView4 = cameraBinding4 != null ? cameraBinding4.zoomButton : null;
        if (imageView4 != null) {
            imageView4.setVisibility(8);
        }
        CameraBinding cameraBinding5 = (CameraBinding) this.fragment.binding;
        ImageView imageView5 = cameraBinding5 != null ? cameraBinding5.switchCameraButton : null;
        if (imageView5 != null) {
            imageView5.setVisibility(8);
        }
        CameraBinding cameraBinding6 = (CameraBinding) this.fragment.binding;
        // imageView stays null when the binding is null, so the final check covers both a missing
        // binding and a missing captureButton.
        if (cameraBinding6 != null) {
            imageView = cameraBinding6.captureButton;
        }
        if (imageView != null) {
            imageView.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
