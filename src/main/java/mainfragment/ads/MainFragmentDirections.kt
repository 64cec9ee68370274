/*
 * Entry points for leaving the main screen. toLanguageFragment always sends the fromPhraseFragment
 * marker, and the recent-list action is built from an action id alone, with no arguments.
 */
package mainfragment.ads

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.almefen.translator.translate.all.languages.translator.app.R

object MainFragmentDirections {



    fun toLanguageFragment() = ActionMainFragmentToLanguageFragment("fromPhraseFragment")

    /** The full recent-translations list (home tab's "view all"). */
    fun actionMainFragmentToRecentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_recentFragment)
}
