/*
 * Describes navigation from the main screen to the language screen. Each read of arguments builds
 * a new Bundle holding fromPhraseScreen under a key of the same name.
 */
package mainfragment.ads

import android.os.Bundle
import androidx.navigation.NavDirections
import com.almefen.translator.translate.all.languages.translator.app.R

data class ActionMainFragmentToLanguageFragment(val fromPhraseScreen: String = "fromPhraseFragment") :
    NavDirections {
    override val actionId = R.id.action_mainFragment_to_languageFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("fromPhraseScreen", this@ActionMainFragmentToLanguageFragment.fromPhraseScreen)
        }
}
