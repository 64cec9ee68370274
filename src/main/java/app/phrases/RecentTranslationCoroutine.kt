/*
 * Acts on a saved-translation lookup. A stored translation is shown at once with its bookmark
 * state. Otherwise the offline model for the target language is checked, and the answer goes to a
 * model-check handler for the same text and request id.
 */
package app.phrases

import android.util.Log
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.phrasesFragment.PhrasesFragment

class RecentTranslationCoroutine(
    val info: RecentModel?, val fragment: PhrasesFragment, val text: String, val requestId: Int
) {
    suspend fun run() {
        when {
            info?.translatedText != null -> {
                Log.d("PHRASE_CHECK", "phrasesTranslation 2: ")
                fragment.phraseAdapter?.showResult(info.translatedText, info.isBookMark)
            }

            else -> {
                Log.d("PHRASE_CHECK", "phrasesTranslation 3: ")

                // Check whether the offline model is downloaded, then translate
                val viewModel = fragment.analyticsHelper.value
                val langCode = fragment.subscriptionHelper.getLanguageToCode()
                // caseIndex 0 makes the handler read the callback argument as the model-downloaded
                // flag.
                viewModel.repository.isModelDownloaded(langCode, PhrasesTranslationHandler(fragment, text, requestId, 0))
            }
        }
    }
}
