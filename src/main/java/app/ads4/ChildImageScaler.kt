/*
 * Hierarchy listener that adjusts images inserted into a ViewGroup. Whatever the mode, each
 * ImageView added as a direct child gets adjustViewBounds and CENTER_INSIDE, so it scales down to
 * fit and keeps its aspect ratio. Removals change nothing.
 */
package app.ads4

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class ChildImageScaler(private val mode: Int) : ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewAdded(parent: View, child: View) {
        when (mode) {
            0 -> {
                if (child is ImageView) {
                    child.adjustViewBounds = true
                    child.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
            }

            else -> {
                if (child is ImageView) {
                    child.adjustViewBounds = true
                    child.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
            }
        }
    }

    override fun onChildViewRemoved(parent: View, child: View) {
        when (mode) {
            0 -> {}

            else -> {}
        }
    }

}
