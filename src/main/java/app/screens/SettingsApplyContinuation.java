/*
 * Coroutine body that shows a captured text as a toast through AppUtilsCallsKt.showToast, using
 * the settings fragment's context. It completes without suspending.
 */
package app.screens;

import android.content.Context;

import app.ads4.AppUtilsCallsKt;

import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SettingFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsApplyContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Message to show; create copies it along with the fragment, so every instance made from this
     * one shows the same text.
     */
    public final String text;
    public final SettingFragment fragment;

    public SettingsApplyContinuation(SettingFragment settingFragment, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = settingFragment;
        this.text = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SettingsApplyContinuation(this.fragment, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingsApplyContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Context context = this.fragment.getContext();
        // A null context means the fragment has no host. In that case nothing is shown, and the
        // coroutine still returns Unit normally.
        if (context != null) {
            AppUtilsCallsKt.showToast(context, this.text);
        }
        return Unit.INSTANCE;
    }
}
