package app.homeresult

import androidx.lifecycle.lifecycleScope
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.homeResultFragment.HomeResultFragment
import kotlinx.coroutines.launch

/**
 * The (translation, language) pair of a repeated translation of [text] (kind 0 offline, any other
 * kind online): the texts are shown, or the translation-not-available message when it is empty.
 */
class ResultCallback(private val fragment: HomeResultFragment, private val text: String, private val kind: Int) :
    (Pair<String, String>?) -> Unit {
    override fun invoke(result: Pair<String, String>?) {
        val translation = result?.first.orEmpty()
        if (translation.isNotEmpty()) {
            LanguageCheckLambda(fragment, text, translation, 1).invoke(null)
        } else {
            val binding = fragment.binding ?: return
            fragment.lifecycleScope.launch { fragment.delayedTranslationUnavailableCoroutine(this, binding) }
        }
    }
}
