/*
 * Collects the repository's language flow into a LanguageCodeCollector, which handles each emitted
 * list for the given code. invoke stays suspended while the flow is being collected.
 */
package app.clipboard.callbacks

import com.almefen.translator.translate.all.languages.translator.app.ui.activities.clipBoardActivity.ClipboardActivity

internal class LanguageCollectionJob(private val activity: ClipboardActivity,private val languageCode: String) {
    suspend operator fun invoke() {
        activity.translationViewModel.dbRepository
            .getLanguages()
            .collect(LanguageCodeCollector(languageCode,activity))
    }
}
