/*
 * Coroutine body that leaves the premium screen. It starts HomeActivity with an explicit intent,
 * then finishes the hosting activity, and returns Unit without suspending.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;

import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity;
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.PremiumFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PremiumNavigateHome extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final PremiumFragment fragment;

    public PremiumNavigateHome(PremiumFragment premiumFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = premiumFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PremiumNavigateHome(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PremiumNavigateHome) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The launch comes before finish, so the home activity is requested before the current one
        // closes. On a fragment with no host, Fragment.startActivity throws IllegalStateException.
        this.fragment.startActivity(new Intent(this.fragment.getContext(), HomeActivity.class));
        Activity activity = this.fragment.getActivity();
        // Only the finish step is guarded; a fragment without an activity skips it after the
        // launch line has run.
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
