/*
 * Restores the pronounce button on whichever side, input or output, pronounceState names and hides
 * that side's animation. It then marks the state as not pressed, which undoes
 * PronounceVisibilityOff.
 */
package app.clipboard.callbacks

import android.view.View
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.clipBoardActivity.ClipboardActivity

internal class PronounceStateReset(private val activity: ClipboardActivity) {
    internal operator fun invoke(){
        if (activity.pronounceState=="inputTxtPronounce") {
            activity.binding?.pronounceLayoutID?.visibility = View.VISIBLE
            activity.binding?.pronounceInputTxtAnim?.visibility = View.GONE
        }
        if (activity.pronounceState=="outputTxtPronounce") {
            activity.binding?.pronounceTranslateLayoutID?.visibility = View.VISIBLE
            activity.binding?.pronounceOutPutTxtAnim?.visibility = View.GONE
        }
        // This runs whatever the earlier state was, so a repeated call finds no matching side and
        // only sets "notPressed" again.
        activity.pronounceState = "notPressed"
    }
}
