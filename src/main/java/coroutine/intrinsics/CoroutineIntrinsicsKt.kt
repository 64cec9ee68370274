package coroutine.intrinsics

import coroutine.continuation.ContextContinuation
import coroutine.continuation.LambdaCreator
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/** @suppress */
fun <R, T> (suspend R.() -> T).createCoroutine(
	receiver: R,
	completion: Continuation<T>,
): Continuation<Unit> {
	// LambdaCreator implementations build their own continuation. Only other function values get a
	// wrapper.
	return if (this is LambdaCreator) {
		this.create(receiver, completion)
	} else {
		val context = completion.context
		// An empty context gets the plain coroutine, any other context the context-aware one
		if (context === EmptyCoroutineContext) ReceiverCoroutine(completion, this, receiver)
		else ContextReceiverCoroutine(completion, context, this, receiver)
	}
}

fun Continuation<*>.intercepted(): Continuation<*> {
	// Only a ContextContinuation can intercept. Any other continuation is returned unchanged.
	return (this as? ContextContinuation)?.intercepted() ?: this
}
