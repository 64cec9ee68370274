package app.screens;

import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.PremiumFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine step for the premium screen that runs one call chain on the fragment.
 */
public final class PremiumRestoreContinuation extends C5.j_2 implements Function2 {
    public final PremiumFragment fragment;

    public PremiumRestoreContinuation(PremiumFragment premiumFragment, A5.a_2 continuation) {
        super(2, continuation);
        this.fragment = premiumFragment;
    }

    @Override
    public final A5.a_2 create(Object obj, A5.a_2 continuation) {
        return new PremiumRestoreContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PremiumRestoreContinuation) create((S5.L_2) obj, (A5.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        B5.a_2 coroutineSingletons = B5.a_2.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the fragment is touched.
        ResultKt.throwOnFailure(obj);
        I.f_2.l(this.fragment).o();
        return Unit.INSTANCE;
    }
}
