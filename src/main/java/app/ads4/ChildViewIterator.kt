/*
 * Iterates a ViewGroup's direct children by index, from 0 up to the child count read when the
 * iterator was built.
 */
package app.ads4

import android.view.View
import android.view.ViewGroup

internal class ChildViewIterator(private val viewGroup: ViewGroup) : Iterator<View> {
    private var theIndex = 0
    private val theSize = viewGroup.childCount

    override fun hasNext(): Boolean {
        // Adding or removing a child after construction changes the count, and the next hasNext or
        // next call throws ConcurrentModificationException.
        if (theSize != viewGroup.childCount)
            throw java.util.ConcurrentModificationException()
        return theIndex < theSize
    }

    override fun next(): View {
        if (!hasNext())
            throw NoSuchElementException()
        return viewGroup.getChildAt(theIndex++)
    }
}
