/*
 * A coroutine block written by hand, the counterpart of ResetPronounceState. While pronounceState
 * is inputTxtPronounce, it hides the input language label and shows the pronounce indicator.
 * Unlike the reset block it leaves pronounceState unchanged, so a later reset is what returns the
 * state to notPressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.home

import home.HomeFragment
import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ShowPronounceState(
    private val homeFragment: HomeFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {


    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each launch gets a new instance for the same fragment, and invoke runs the body
        // synchronously without suspending.
        return ShowPronounceState(homeFragment, completion as Continuation<Any?>)
    }
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ShowPronounceState).invokeSuspend(
            Result.success(Unit)
        )
    }
    override fun invokeSuspend(p1: Result<Any?>): Any? {
        if (homeFragment.pronounceState == "inputTxtPronounce") {
            // Both views are reached through the nullable binding, so nothing changes once the
            // view is destroyed.
            homeFragment.binding?.inputLanguageLabel?.visibility = View.GONE
            homeFragment.binding?.inputPronounceIndicator?.visibility = View.VISIBLE
        }
        if (homeFragment.pronounceState == "outputTxtPronounce") {
            // the output text needs no change here
        }
        return Unit
    }
}
