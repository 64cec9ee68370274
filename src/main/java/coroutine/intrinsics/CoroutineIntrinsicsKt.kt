@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** @suppress */
fun <R, T> (suspend R.() -> T).createCoroutine(
	receiver: R,
	completion: Continuation<T>,
): Continuation<Unit> {
	// BaseContinuationImpl implementations build their own continuation. Only other function values get a
	// wrapper.
	return if (this is BaseContinuationImpl) {
		this.create(receiver, completion)
	} else {
		val context = completion.context
		// An empty context gets the plain coroutine, any other context the context-aware one
		if (context === EmptyCoroutineContext) ReceiverCoroutine(completion, this, receiver)
		else ContextReceiverCoroutine(completion, context, this, receiver)
	}
}

fun Continuation<*>.intercepted(): Continuation<*> {
	// Only a ContinuationImpl can intercept. Any other continuation is returned unchanged.
	return (this as? ContinuationImpl)?.intercepted() ?: this
}
