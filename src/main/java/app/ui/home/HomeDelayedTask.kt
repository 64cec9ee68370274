/*
 * Runnable posted to run later for a HomeFragment, with kind choosing the task. Kind 0 sets the
 * paste button from the clipboard contents. Kind 1 runs a TranslateClickAction through
 * runIfAttached. Any other kind moves the input cursor to the end.
 */
package app.ui.home

import home.HomeFragment
import android.view.View
import app.ads4.runIfAttached

/** Deferred work on the home screen; [kind] selects the task. */
public class HomeDelayedTask(
    private val owner: HomeFragment,
    private val kind: Int
) : Runnable {

  override fun run() {
    when (kind) {
        0 -> {
            // A null or empty clipboard hides the paste button. A non-empty one shows the button
            // only while the input is empty; otherwise its visibility is left as it was.
            val str = owner.copyFromClipboard()
            if (str != null && str.length > 0) {
                // Offer pasting only while the input is still empty
                val text = owner.binding?.writeSomethingEdittext?.text
                if (text == null || text.length == 0) {
                    owner.binding?.pasteBtinID?.visibility =
                        View.VISIBLE
                }
            } else {
                owner.binding?.pasteBtinID?.visibility =
                    View.GONE
            }
        }
        1 -> runIfAttached(owner,
            TranslateClickAction(owner))
        else -> {
            val editText =
                owner.binding?.writeSomethingEdittext
            if (editText != null) {
                // The trimmed length is used, so for the text "hi  " the cursor goes to 2, not 4.
                // Trimming never makes the value exceed the text length that setSelection accepts.
                var length = editText.text?.trim()?.length
                if (length == null) {
                    length = 0
                }
                editText.setSelection(length)
            }
        }
    }
  }
}
