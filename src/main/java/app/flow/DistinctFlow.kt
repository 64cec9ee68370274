package app.flow

import V5.j_2
import kotlin.jvm.internal.Ref

/** Skips values while the predicate holds, then passes every later value through. */
class DistinctFlow<T : Any>(
    val upstream: Flow2<T>,
    val predicate: suspend (T) -> Boolean
) : Flow2<T> {
    /**
     * A fresh flag per collect call, so every collection starts by dropping values again.
     */
    override suspend fun collect(collector: j_2<T>) {
        val isFirst = Ref.BooleanRef()
        val wrapper = DistinctCollector(isFirst, collector, predicate)
        upstream.collect(wrapper)
    }
}
