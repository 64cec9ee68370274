/*
 * Coroutine body that readies the camera fragment's crop screen. It sets a static navigation flag
 * on CameraFragment, hides the loading view, and passes the fragment's stored crop rectangle to
 * the crop view. It then starts CropFollowUpContinuation in the fragment's lifecycle scope. The
 * body runs to completion without suspending, so the follow-up runs as a separate coroutine and is
 * not awaited.
 */
package app.screens;

import android.view.View;

import com.theartofdev.edmodo.cropper.CropImageView;

import databinding.FragmentCameraBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CropViewSetupContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured fragment; create passes it on, so every instance made from this one acts on the
     * same fragment.
     */
    public final CameraFragment fragment;

    public CropViewSetupContinuation(CameraFragment cameraFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = cameraFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CropViewSetupContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs its body with Unit; the
        // scope argument is only cast, never used.
        return ((CropViewSetupContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The flag is static, so its value is shared by all CameraFragment instances, not only
        // this fragment.
        CameraFragment.isNavigating = true;
        FragmentCameraBinding cameraBinding = this.fragment.binding;
        // The binding is re-read and null-checked for each step. After the view is torn down, both
        // UI steps are skipped but the follow-up is still launched.
        View view = cameraBinding != null ? cameraBinding.loadingView : null;
        if (view != null) {
            view.setVisibility(8);
        }
        FragmentCameraBinding cameraBinding2 = this.fragment.binding;
        CropImageView cropImageView = cameraBinding2 != null ? cameraBinding2.cropView : null;
        if (cropImageView != null) {
            cropImageView.setCropRect(this.fragment.cropRect);
        }
        // lifecycleScope cancels this child when the fragment's lifecycle is destroyed, and
        // CoroutineStart.DEFAULT schedules it right away instead of waiting for a start call.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CropFollowUpContinuation(this.fragment, null));
        return Unit.INSTANCE;
    }
}
