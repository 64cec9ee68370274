/*
 * Suspends while collecting the repository's language flow, handing each emitted list to
 * ResultCollector kind 0 to refresh the activity's language adapter.
 */
package app.clipboard.callbacks

import com.almefen.translator.translate.all.languages.translator.app.ui.activities.clipBoardActivity.ClipboardActivity

class ClipboardObserverCoroutine(private val activity: ClipboardActivity) {

    suspend fun observe() {
        val repository = activity.translationViewModel.dbRepository
        repository.getLanguages().collect(ResultCollector(activity, 0))
    }

}
