/*
 * Runs on every layout pass of the feedback dialog's root, so the spacer follows the keyboard as
 * it opens and closes.
 */
package app.screens

import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.updateLayoutParams

// Sizes the spacer to the soft keyboard while it is open
class KeyboardLayoutListener(private val dialog: FeedbackDialogFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        dialog.run {
            val rect = Rect()
            binding?.run { root?.getWindowVisibleDisplayFrame(rect) }
            val screenHeight = binding?.root?.rootView?.height!!
            val keypadHeight = screenHeight - rect.bottom
            // The keyboard counts as open above 15% of root height. With 2000 px and a visible
            // bottom of 1200, 800 > 300 gives a 750 px spacer; a bottom of 1950 gives 50, so the
            // height becomes 1.
            if (keypadHeight > screenHeight * 0.15) {
                val bodySize = keypadHeight - 50
                binding?.run {
                    heightView.updateLayoutParams<ViewGroup.LayoutParams> { height = bodySize }
                }
            } else {
                binding?.run {
                    heightView.updateLayoutParams<ViewGroup.LayoutParams> { height = 1 }
                }
            }
        }
    }
}
