/*
 * Yields all descendants of a view, in DescendantViewIterator's order. A view that is not a
 * ViewGroup yields nothing.
 */
package app.ads4

import android.view.View
import android.view.ViewGroup

internal class DescendantViewSequence(private val viewGroup: View) : Sequence<View> {
    override fun iterator(): Iterator<View> =
        if (viewGroup is ViewGroup) DescendantViewIterator(viewGroup)
        else emptyList<View>().iterator()
}
