/*
 * Swaps the pronounce button for its animation on the side that pronounceState names. Any other
 * state leaves the views unchanged.
 */
package app.clipboard.callbacks

import android.view.View
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.clipBoardActivity.ClipboardActivity

internal class PronounceVisibilityOff(private val activity: ClipboardActivity) {
    internal operator fun invoke(){
        if (activity.pronounceState=="inputTxtPronounce") {
            // INVISIBLE keeps the button's space in the layout. pronounceState is left as it is
            // for PronounceStateReset to clear.
            activity.binding?.pronounceLayoutID?.visibility = View.INVISIBLE
            activity.binding?.pronounceInputTxtAnim?.visibility = View.VISIBLE
        }
        if (activity.pronounceState=="outputTxtPronounce") {
            activity.binding?.pronounceTranslateLayoutID?.visibility = View.INVISIBLE
            activity.binding?.pronounceOutPutTxtAnim?.visibility = View.VISIBLE
        }
    }
}
