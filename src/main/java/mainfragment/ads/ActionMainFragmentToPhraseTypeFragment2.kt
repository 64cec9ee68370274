/*
 * Describes navigation from the main screen to the second phrase-type screen. Each read of
 * arguments builds a new Bundle carrying myTitle under the same key.
 */
package mainfragment.ads

import android.os.Bundle
import androidx.navigation.NavDirections
import com.almefen.translator.translate.all.languages.translator.app.R

data class ActionMainFragmentToPhraseTypeFragment2(val myTitle: String = "defaultTitle") :
    NavDirections {
    override val actionId = R.id.action_mainFragment_to_phraseTypeFragment2
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("myTitle", this@ActionMainFragmentToPhraseTypeFragment2.myTitle)
        }
}
