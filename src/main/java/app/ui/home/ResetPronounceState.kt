/*
 * A coroutine block written by hand as a SuspendLambda, so that launch can create and run it. It
 * takes the home screen out of the pronounce state. If the input text was being pronounced, it
 * shows the input language label again and hides the pronounce indicator. It then sets
 * pronounceState to notPressed whatever the earlier value was.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.home

import home.HomeFragment
import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ResetPronounceState(
    private val homeFragment: HomeFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Builds a fresh instance for each launch, carrying the same fragment.
        return ResetPronounceState(homeFragment, completion as Continuation<Any?>)
    }
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Runs the body at once; the body never suspends, so this returns Unit directly.
        return (create(p1, p2) as ResetPronounceState).invokeSuspend(
            Result.success(Unit)
        )
    }
    override fun invokeSuspend(p1: Result<Any?>): Any? {
        if (homeFragment.pronounceState == "inputTxtPronounce") {
            homeFragment.binding?.inputLanguageLabel?.visibility = View.VISIBLE
            homeFragment.binding?.inputPronounceIndicator?.visibility = View.GONE
        }
        if (homeFragment.pronounceState == "outputTxtPronounce") {
            // the output text needs no change here
        }
        homeFragment.pronounceState = "notPressed"
        return Unit
    }

}
