/*
 * Waits 150 milliseconds, then pops the phrases fragment off its navigation back stack; cancelling
 * during the delay skips the pop.
 */
package app.phrases

import navigation.NavigationHelper
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.phrasesFragment.PhrasesFragment
import kotlinx.coroutines.delay

class PhrasesDelayCoroutine(
    private val fragment: PhrasesFragment
) {
    suspend fun run() {
        val fragment = fragment
        delay(150L)

        NavigationHelper.findNavController(fragment).popBackStack()
    }

}
