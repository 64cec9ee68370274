package app.screens;

import android.app.Activity;
import android.content.Intent;

import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity;
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.PremiumFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Leaves the premium screen by opening HomeActivity and closing the hosting activity.
 */
public final class PremiumNavigateHome extends C5.j_2 implements Function2 {
    public final PremiumFragment fragment;

    public PremiumNavigateHome(PremiumFragment premiumFragment, A5.a_2 continuation) {
        super(2, continuation);
        this.fragment = premiumFragment;
    }

    @Override
    public final A5.a_2 create(Object obj, A5.a_2 continuation) {
        return new PremiumNavigateHome(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PremiumNavigateHome) create((S5.L_2) obj, (A5.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        B5.a_2 coroutineSingletons = B5.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Home is started before the current activity is finished.
        this.fragment.startActivity(new Intent(this.fragment.getContext(), HomeActivity.class));
        Activity activity = this.fragment.getActivity();
        // getActivity() is null once the fragment is detached. Finishing is then skipped.
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
