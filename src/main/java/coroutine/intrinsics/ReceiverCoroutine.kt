@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

class ReceiverCoroutine<R, T>(
	completion: Continuation<T>,
	@JvmField val function: suspend R.() -> T,
	@JvmField val receiver: R,
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
	/**
	 * State 0 starts the function, 1 returns the result it resumes with, and 2 rejects any further
	 * resume.
	 */
	@JvmField var state = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		return when (state) {
			0 -> {
				state = 1
				// A failed start result is rethrown here, so the function never runs.
				result.getOrThrow()
				// Start the suspending function with its receiver and this continuation
				(function as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
			}
			1 -> {
				// The second invokeSuspend invocation completes the coroutine
				state = 2
				result.getOrThrow()
			}
			else -> error("This coroutine had already completed")
		}
	}
}
