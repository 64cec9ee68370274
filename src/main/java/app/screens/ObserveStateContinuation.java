/*
 * Coroutine body that passes a ShowErrorToastLambda bound to the camera fragment to
 * AppUtilsKt.runIfAttached, then finishes without suspending.
 */
package app.screens;

import app.ads4.AppUtilsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObserveStateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraFragment fragment;

    public ObserveStateContinuation(CameraFragment cameraFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = cameraFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Copies the captured fragment into a new instance tied to the supplied continuation;
        // invoke uses this to run a fresh body each time.
        return new ObserveStateContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ObserveStateContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, so the lambda is never handed on
        // after an error.
        ResultKt.throwOnFailure(obj);
        CameraFragment cameraFragment = this.fragment;
        // The same fragment is given both as the first argument and inside the lambda.
        AppUtilsKt.runIfAttached(cameraFragment, new ShowErrorToastLambda(cameraFragment));
        return Unit.INSTANCE;
    }
}
