package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/** Drops values until the comparator first returns false, then emits every value. */
class DistinctCollector<T>(
    val isFirst: Ref.BooleanRef,
    val downstream: FlowCollector<T>,
    val comparator: suspend (T) -> Boolean
) : FlowCollector<T> {

    /**
     * Once isFirst is set it stays set. Every later value is forwarded without calling comparator
     * again, so comparator runs only until it first returns false.
     */
    override suspend fun emit(value: T) {
        if (isFirst.element) {
            downstream.emit(value)
        } else if (!comparator(value)) {
            isFirst.element = true
            downstream.emit(value)
        }
    }
}
