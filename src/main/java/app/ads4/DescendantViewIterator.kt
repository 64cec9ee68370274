/*
 * Walks every descendant of the root view, but not the root itself, using a stack of child
 * sequences. Each child group that has children is pushed when it is met. When the current level
 * runs out, the most recently pushed level is popped. For a root with groups A(a1, a2) then B(b1),
 * the order is A, B, b1, a1, a2.
 */
package app.ads4

import android.view.View
import android.view.ViewGroup

internal class DescendantViewIterator(rootView: View) : Iterator<View> {
    private val sequences: ArrayList<Sequence<View>> = arrayListOf(ChildViewSequence(rootView))

    private var iterator: Iterator<View> = removeChildren()

    private fun removeChildren(): Iterator<View> = sequences.removeAt(
        sequences.size - 1,
    ).iterator()

    override fun hasNext(): Boolean {
        var hasNext = iterator.hasNext()

        // Only one pop is tried here. Levels are pushed only for groups that had children, so a
        // popped level normally has an element.
        if (!hasNext) {
            if (sequences.isNotEmpty()) {
                iterator = removeChildren()
                hasNext = iterator.hasNext()
            }
        }

        return hasNext
    }

    override fun next(): View {
        if (hasNext()) {
            val next = iterator.next()

            if (next is ViewGroup && next.childCount > 0)
                sequences.add(ChildViewSequence(next))

            return next
        } else {
            throw NoSuchElementException()
        }
    }
}
