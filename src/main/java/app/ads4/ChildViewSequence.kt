/*
 * Exposes a view's direct children as a Sequence. A view that is not a ViewGroup yields nothing.
 */
package app.ads4

import android.view.View
import android.view.ViewGroup

internal class ChildViewSequence(private val viewGroup: View) : Sequence<View> {
    override fun iterator(): Iterator<View> =
        if (viewGroup is ViewGroup) ChildViewIterator(viewGroup)
        else emptyList<View>().iterator()
}
