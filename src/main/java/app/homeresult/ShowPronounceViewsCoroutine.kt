/*
 * Undoes hidePronounceViewsCoroutine: shows the pronounce button and hides the animation for the
 * active state.
 */
package app.homeresult

import android.view.View
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.homeResultFragment.HomeResultFragment

suspend fun HomeResultFragment.showPronounceViewsCoroutine() {
    if (buttonState == "inputTxtPronounce"){
        (binding)?.pronounceInputText?.visibility = View.VISIBLE
        (binding)?.pronounceInputTxtAnim?.visibility = View.GONE
    }
    if (buttonState == "outputTxtPronounce"){
        (binding)?.pronounceOutputLangText?.visibility = View.VISIBLE
        (binding)?.pronounceOutPutTxtAnim?.visibility = View.GONE
    }
    // Runs even if no branch matched, so afterwards buttonState is always notPressed and a later
    // hide changes nothing until it is set again.
    buttonState  = "notPressed"
}
