package app.flow

import V5.j_2
import W5.a_2
import kotlin.jvm.internal.Ref

/** Captures first emitted value and aborts collection. */
class ValueCapturingCollector<T>(val target: Ref.ObjectRef<T?>) : j_2<T> {
    /**
     * The value is stored before throwing, so it is already set when the abort reaches the caller.
     * No second value is ever recorded.
     */
    override suspend fun emit(value: T) {
        target.element = value
        throw a_2(this)
    }
}
