package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/** Skips values while the predicate holds, then passes every later value through. */
class DistinctFlow<T : Any>(
    val upstream: Flow<T>,
    val predicate: suspend (T) -> Boolean
) : Flow<T> {
    /**
     * A fresh flag per collect call, so every collection starts by dropping values again.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        val isFirst = Ref.BooleanRef()
        val wrapper = DistinctCollector(isFirst, collector, predicate)
        upstream.collect(wrapper)
    }
}
