package app.ui.home

import home.HomeFragment
import android.view.View
import input.InputController
import input.RecordingController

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
                // Posted so the selection is set after focus handling completes. Task kind 2 moves
                // the cursor to the end of the trimmed text.
                fragment.binding?.writeSomethingEdittext?.post(
                    HomeDelayedTask(fragment, 2))
            }
        }
        1 -> {
            val controller = target as InputController
            controller.setInputActive(controller.isInputActive)
        }
        else -> {
            val recording = target as RecordingController
            recording.hasFocus = hasFocus
            recording.refreshState()
            // Losing focus stops recording and blocks taps until the next touch resets tapAllowed.
            if (!hasFocus) {
                recording.setRecording(false)
                recording.tapAllowed = false
            }
        }
    }
  }
}
