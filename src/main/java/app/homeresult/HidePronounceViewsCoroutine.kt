/*
 * Replaces the pronounce button of the text being spoken with its animation view, chosen by the
 * fragment's buttonState.
 */
package app.homeresult

import android.view.View
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.homeResultFragment.HomeResultFragment

suspend fun HomeResultFragment.hidePronounceViewsCoroutine() {
    // Only a matching state changes views; any other value does nothing, and null binding skips
    // the work.
    if (buttonState == "inputTxtPronounce"){
        (binding)?.pronounceInputText?.visibility = View.GONE
        (binding)?.pronounceInputTxtAnim?.visibility = View.VISIBLE
    }
    if (buttonState == "outputTxtPronounce"){
        (binding)?.pronounceOutputLangText?.visibility = View.GONE
        (binding)?.pronounceOutPutTxtAnim?.visibility = View.VISIBLE
    }
}
