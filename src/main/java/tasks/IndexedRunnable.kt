package tasks

import android.view.View
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.clipBoardActivity.ClipboardActivity

/**
 * Deferred start of the clipboard screen (index 23): text that reached the screen is shown
 * read-only and translated at once; without text the screen stays ready for input.
 */
class IndexedRunnable(val index: Int, val target: Any, val argument: Any?) : Runnable {

    override fun run() {
        val activity = target as ClipboardActivity
        val text = argument as String?
        if (!text.isNullOrEmpty()) {
            activity.binding?.clipboardTranslateButtonID?.visibility = View.GONE
            activity.binding?.clipboardPastButtonID?.visibility = View.GONE
            activity.showInputOnly()
            activity.translate(text)
        } else {
            activity.resetUi()
        }
    }
}
