package app.flow

import V5.j_2

/** Emits the result of the block for the given value. */
suspend inline fun <T, R> j_2<R>.transformValue(
    value: T,
    crossinline block: suspend (T) -> R
) {
    // block runs before emit. If it throws, nothing is emitted for this value.
    emit(block(value))
}
