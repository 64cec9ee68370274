/*
 * Stores each emitted value in the shared ref and throws AbortFlowException tagged with this
 * collector, which ends upstream collection at the first value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

/** Captures first emitted value and aborts collection. */
class ValueCapturingCollector<T>(val target: Ref.ObjectRef<T?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        target.element = value
        throw AbortFlowException(this)
    }
}
