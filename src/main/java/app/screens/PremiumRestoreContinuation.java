/*
 * Coroutine body that moves back from the premium fragment by navigating up through the fragment's
 * NavController. It completes without suspending.
 */
package app.screens;

import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.PremiumFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PremiumRestoreContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final PremiumFragment fragment;

    public PremiumRestoreContinuation(PremiumFragment premiumFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = premiumFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PremiumRestoreContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PremiumRestoreContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // findNavController throws IllegalStateException when the fragment is not under a
        // NavHostFragment. The boolean from navigateUp, which is false when nothing could be
        // popped, is ignored, so that case ends quietly.
        androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigateUp();
        return Unit.INSTANCE;
    }
}
