/*
 * Navigation directions for the action from phrase type to language, carrying one string argument
 * that defaults to "fromPhraseFragment".
 */
package app.phrases

import android.os.Bundle
import androidx.navigation.NavDirections
import com.almefen.translator.translate.all.languages.translator.app.R

data class ActionPhraseTypeFragment2ToLanguageFragment(
    val fromPhraseScreen: String = "fromPhraseFragment",
) : NavDirections {
    override val actionId: Int = R.id.action_phraseTypeFragment2_to_languageFragment

    /**
     * Builds a new Bundle on each read and stores the argument under the key "fromPhraseScreen".
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("fromPhraseScreen", this.fromPhraseScreen)
            return result
        }

}
