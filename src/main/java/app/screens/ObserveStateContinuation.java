package app.screens;

import app.ads4.AppUtilsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine step for the camera screen that builds ShowErrorToastLambda for this fragment.
 */
public final class ObserveStateContinuation extends C5.j_2 implements Function2 {
    public final CameraFragment fragment;

    public ObserveStateContinuation(CameraFragment cameraFragment, A5.a_2 continuation) {
        super(2, continuation);
        this.fragment = cameraFragment;
    }

    @Override
    public final A5.a_2 create(Object obj, A5.a_2 continuation) {
        return new ObserveStateContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ObserveStateContinuation) create((S5.L_2) obj, (A5.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        B5.a_2 coroutineSingletons = B5.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CameraFragment cameraFragment = this.fragment;
        // The lambda is passed to runIfAttached rather than called here, and it captures this
        // fragment.
        AppUtilsKt.runIfAttached(cameraFragment, new ShowErrorToastLambda(cameraFragment));
        return Unit.INSTANCE;
    }
}
