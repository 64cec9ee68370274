/*
 * Focus listener whose only handled kind, 0, posts a HomeDelayedTask of kind 2 to the input field
 * when it gains focus, which then moves the cursor; other kinds do nothing.
 */
package app.ui.home

import home.HomeFragment
import android.view.View

/** Shared focus listener; [kind] selects how [target] reacts to focus changes. */
public class HomeFocusListener(
    private val target: Any,
    private val kind: Int
) : View.OnFocusChangeListener {

  override fun onFocusChange(view: View?, hasFocus: Boolean) {
    when (kind) {
        0 -> {
            val fragment =
                target as HomeFragment
            if (hasFocus) {
                // Posting queues the cursor move to run after the current focus callback returns.
                fragment.binding?.writeSomethingEdittext?.post(
                    HomeDelayedTask(fragment, 2))
            }
        }
    }
  }
}
