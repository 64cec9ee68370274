/*
 * Coroutine body that flips two groups of camera-screen views independently. The zoom,
 * switch-camera, capture and flash buttons are hidden together if the zoom button is VISIBLE, and
 * shown otherwise. The gallery button and crop overlay are shown together if the gallery button is
 * GONE, and hidden otherwise. Every step re-reads the fragment's binding and skips a missing view,
 * so with no binding nothing changes. The body completes without suspending.
 */
package app.screens;

import android.view.View;
import android.widget.ImageView;

import app.databinding.CameraBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewVisibilityToggle extends C5.j_2 implements Function2 {
    public final CameraFragment fragment;

    public ViewVisibilityToggle(CameraFragment cameraFragment, A5.a_2 continuation) {
        super(2, continuation);
        this.fragment = cameraFragment;
    }

    @Override
    public final A5.a_2 create(Object obj, A5.a_2 continuation) {
        return new ViewVisibilityToggle(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewVisibilityToggle) create((S5.L_2) obj, (A5.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ImageView imageView;
        ImageView imageView2;
        ImageView imageView3;
        ImageView imageView4;
        ImageView imageView5;
        ImageView imageView6;
        ImageView imageView7;
        ImageView imageView8;
        B5.a_2 coroutineSingletons = B5.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CameraBinding cameraBinding = (CameraBinding) this.fragment.binding;
        ImageView imageView9 = null;
        // Only zoomButton is tested. VISIBLE (0) selects hiding, while INVISIBLE, GONE, a null
        // binding or a null button fall to the else branch, which shows the group. Example: zoom
        // VISIBLE and flash GONE ends with all four GONE, and a second call sets all four VISIBLE.
        if (!(cameraBinding == null || (imageView8 = cameraBinding.zoomButton) == null || imageView8.getVisibility() != 0)) {
            CameraBinding cameraBinding2 = (CameraBinding) this.fragment.binding;
            if (!(cameraBinding2 == null || (imageView7 = cameraBinding2.zoomButton) == null)) {
                // 8 is View.GONE, so the hidden buttons also give up their layout space.
                imageView7.setVisibility(8);
            }
            CameraBinding cameraBinding3 = (CameraBinding) this.fragment.binding;
            if (!(cameraBinding3 == null || (imageView6 = cameraBinding3.switchCameraButton) == null)) {
                imageView6.setVisibility(8);
            }
            CameraBinding cameraBinding4 = (CameraBinding) this.fragment.binding;
            if (!(cameraBinding4 == null || (imageView5 = cameraBinding4.captureButton) == null)) {
                imageView5.setVisibility(8);
            }
            CameraBinding cameraBinding5 = (CameraBinding) this.fragment.binding;
            if (!(cameraBinding5 == null || (imageView4 = cameraBinding5.flashButton) == null)) {
                imageView4.setVisibility(8);
            }
        } else {
            CameraBinding cameraBinding6 = (CameraBinding) this.fragment.binding;
            if (!(cameraBinding6 == null || (imageView3 = cameraBinding6.zoomButton) == null)) {
                // 0 is View.VISIBLE. The switch, capture and flash buttons follow zoom's branch
                // whatever state each was in before.
                imageView3.setVisibility(0);
            }
            CameraBinding cameraBinding7 = (CameraBinding) this.fragment.binding;
            if (!(cameraBinding7 == null || (imageView2 = cameraBinding7.switchCameraButton) == null)) {
                imageView2.setVisibility(0);
            }
            CameraBinding cameraBinding8 = (CameraBinding) this.fragment.binding;
            if (!(cameraBinding8 == null || (imageView = cameraBinding8.captureButton) == null)) {
                imageView.setVisibility(0);
            }
            CameraBinding cameraBinding9 = (CameraBinding) this.fragment.binding;
            ImageView imageView10 = cameraBinding9 != null ? cameraBinding9.flashButton : null;
            if (imageView10 != null) {
                imageView10.setVisibility(0);
            }
        }
        CameraBinding cameraBinding10 = (CameraBinding) this.fragment.binding;
        // This test is the reverse of the zoom test: only GONE (8) leads to showing. An INVISIBLE
        // gallery button, like a null binding, takes the hiding branch. Example: gallery GONE
        // makes gallery and cropOverlay VISIBLE, and a second call makes both GONE.
        if (cameraBinding10 == null || (imageView9 = cameraBinding10.galleryButton) == null || imageView9.getVisibility() != 8) {
            CameraBinding cameraBinding11 = (CameraBinding) this.fragment.binding;
            ImageView imageView11 = cameraBinding11 != null ? cameraBinding11.galleryButton : null;
            if (imageView11 != null) {
                imageView11.setVisibility(8);
            }
            CameraBinding cameraBinding12 = (CameraBinding) this.fragment.binding;
            // When both views exist, cropOverlay ends with the same visibility as galleryButton in
            // either branch.
            View view = cameraBinding12 != null ? cameraBinding12.cropOverlay : null;
            if (view != null) {
                view.setVisibility(8);
            }
        } else {
            CameraBinding cameraBinding13 = (CameraBinding) this.fragment.binding;
            ImageView imageView12 = cameraBinding13 != null ? cameraBinding13.galleryButton : null;
            if (imageView12 != null) {
                imageView12.setVisibility(0);
            }
            CameraBinding cameraBinding14 = (CameraBinding) this.fragment.binding;
            View view2 = cameraBinding14 != null ? cameraBinding14.cropOverlay : null;
            if (view2 != null) {
                view2.setVisibility(0);
            }
        }
        return Unit.INSTANCE;
    }
}
