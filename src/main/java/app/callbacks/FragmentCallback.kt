package app.callbacks

import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.phrasesFragment.PhrasesFragment

/**
 * Kind 15: the on-device translation of a phrase, a Pair of the translated text and its language.
 * A non-empty text is shown under the phrase and stored as a recent; an empty one shows
 * "no data found".
 */
class FragmentCallback(
    private val kind: Int,
    private val fragment: PhrasesFragment,
    private val inputText: String
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val translated = (result as Pair<*, *>).first as String
        if (translated.isEmpty()) {
            fragment.phraseAdapter?.showResult("no data found", false)
        } else {
            fragment.phraseAdapter?.showResult(translated, false)
            fragment.analyticsHelper.value.addRecent(
                RecentModel(
                    inputText,
                    translated,
                    0L,
                    false,
                    "en",
                    fragment.subscriptionHelper.getLanguageToCode(),
                    "English",
                    fragment.subscriptionHelper.getToLanguage(),
                    0,
                    System.currentTimeMillis(),
                    1
                )
            )
        }
    }
}
