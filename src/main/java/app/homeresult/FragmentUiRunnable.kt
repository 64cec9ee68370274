/*
 * Applies one of six fixed UI changes on the result screen, chosen by kind: sizing the speaking
 * text, showing file-creation toasts, or swapping the idle and speaking views. Each run reads the
 * fragment's current binding, speakingViews and loadingDialog, and any null view is skipped.
 */
package app.homeresult

import android.util.TypedValue
import android.view.View
import android.widget.Toast
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.homeResultFragment.HomeResultFragment

// UI updates posted by the result screen; kind selects the action.
class FragmentUiRunnable(
    private val fragment: HomeResultFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            // Sizes the text by measuredText's line count. The ranges overlap at 3 and the first
            // match wins, so 3 lines gives 40sp. Zero lines, or a null binding (a null count is in
            // neither range), gives 20sp.
            0 -> when {
                (fragment.binding?.measuredText?.lineCount in 1..3) -> fragment.speakingViews?.speakingText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f)
                (fragment.binding?.measuredText?.lineCount in 3..15) -> fragment.speakingViews?.speakingText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
                else -> {
                    fragment.speakingViews?.speakingText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                }
            }
            1 -> Toast.makeText(fragment.context, "Creating file", Toast.LENGTH_LONG).show()
            2 -> {
                // The dialog is dismissed before the toast, and kind 3 does the same on success,
                // so the loading dialog closes whichever way the file work ends.
                fragment.loadingDialog?.dismiss()
                Toast.makeText(fragment.context, "Failed to create file", Toast.LENGTH_SHORT).show()
            }
            3 -> {
                fragment.loadingDialog?.dismiss()
                Toast.makeText(fragment.context, "File created successfully", Toast.LENGTH_SHORT).show()
            }
            4 -> {
                // Kind 4 is the only one that shows the speaking view. Every other kind not
                // matched above goes back to the idle view.
                fragment.speakingViews?.idleView?.visibility = View.GONE
                fragment.speakingViews?.speakingView?.visibility = View.VISIBLE
            }
            else -> {
                fragment.speakingViews?.idleView?.visibility = View.VISIBLE
                fragment.speakingViews?.speakingView?.visibility = View.GONE
            }
        }
    }
}
