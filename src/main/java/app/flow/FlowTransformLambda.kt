package app.flow

import kotlinx.coroutines.flow.FlowCollector

/** Emits the result of the block for the given value. */
suspend inline fun <T, R> FlowCollector<R>.transformValue(
    value: T,
    crossinline block: suspend (T) -> R
) {
    // block runs before emit. If it throws, nothing is emitted for this value.
    emit(block(value))
}
