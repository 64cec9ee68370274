package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/** Forwards each value and records a failure thrown while emitting before rethrowing it. */
class SafeFlowCollector<T>(
    val delegate: FlowCollector<T>,
    val failure: Ref.ObjectRef<Throwable>
) : FlowCollector<T> {

    /**
     * The failure is stored before rethrowing, so once the exception surfaces the caller can read
     * it from failure.element and tell a downstream error from an upstream one.
     */
    override suspend fun emit(value: T) {
        try {
            delegate.emit(value)
        } catch (t: Throwable) {
            failure.element = t
            throw t
        }
    }
}
