/*
 * Suspends while collecting the repository's language stream, passing every emission to a
 * ResultCollector built with the fragment and tag 3; it returns only when collection ends.
 */
package app.ui.languages

import app.clipboard.callbacks.ResultCollector
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.languageFragment.LanguageFragment

suspend fun observeRecentLanguages(fragment: LanguageFragment) {
    val viewmodel = fragment.secondaryViewModel.value
    val languagesFlow = viewmodel.dbRepository.getLanguages()
    languagesFlow.collect(
        ResultCollector(
            fragment,
            3
        )
    )
}
