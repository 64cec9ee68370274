/*
 * Packages four strings as the navigation action from the home screen to its result screen.
 * actionId picks the destination, and arguments hands the strings over in a Bundle. Equality and
 * hashing compare all four strings, so two actions holding the same text count as the same action.
 */
package com.almefen.translator.translate.all.languages.translator.app

import android.os.Bundle
import androidx.navigation.NavDirections as NavigationAction

class ActionHomeFragmentToHomeResultFragment(
    public val text: String,
    public val resultText: String,
    public val detectLangCode: String,
    public val inputLangCode: String,
) : NavigationAction {
    override public val actionId: Int = R.id.action_homeFragment_to_homeResultFragment

    override public val arguments: Bundle 
        get() {
            // A new Bundle is built on every read and keyed by the property names, so edits to a
            // returned Bundle never reach the action.
            val result = Bundle()
            result.putString("text", this.text)
            result.putString("resultText", this.resultText)
            result.putString("detectLangCode", this.detectLangCode)
            result.putString("inputLangCode", this.inputLangCode)
            return result
        }

    override public fun hashCode(): Int {
        // Folds the fields in order with 31; for example, field hashes 1, 2, 3 and 4 give 31810.
        var result = text.hashCode()
        result = 31 * result + resultText.hashCode()
        result = 31 * result + detectLangCode.hashCode()
        result = 31 * result + inputLangCode.hashCode()
        return result
    }

    override public fun toString(): String =
        "ActionHomeFragmentToHomeResultFragment(text=$text, resultText=$resultText, detectLangCode=$detectLangCode, inputLangCode=$inputLangCode)"

    override public fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionHomeFragmentToHomeResultFragment) return false

        if (text != other.text) return false
        if (resultText != other.resultText) return false
        if (detectLangCode != other.detectLangCode) return false
        if (inputLangCode != other.inputLangCode) return false

        return true
    }
}
