/*
 * Steps through chars from first toward last by step, holding them as Int codes; nextChar returns
 * last once, then clears hasNext and throws on any later call.
 */
package app.range

import java.util.NoSuchElementException
import kotlin.collections.CharIterator

class CharRangeIterator(first: Char, last: Char, val step: Int) : CharIterator() {
    val last: Int = last.toInt()
    var next: Int = 0
    var hasNext: Boolean = if (step > 0) first <= last else first >= last



    override fun hasNext(): Boolean = hasNext
    override fun nextChar(): Char {
        val value = next
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next = value + step
        }
        return value.toChar()
    }

    init {
        // An empty range starts at last with hasNext false, so the first nextChar throws.
        next = if (hasNext) first.toInt() else this.last
    }
}
