package app.ui.languages

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Deletes a language's offline model, then reports "Success" or "Failed" to [callback] on the
 * main thread (LanguageSelectionResultCallback kind 0 stores the language as downloadable).
 */
class TargetLanguageTask(
    private val viewModel: LanguageFragmentViewModel,
    private val languageCode: String,
    private val callback: (String) -> Unit,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deleted = suspendCancellableCoroutine { result ->
            viewModel.offlineLanguagesRepository.deleteDownloadedModel(languageCode) { result.resume(it) }
        }
        withContext(Dispatchers.Main) { callback(if (deleted) "Success" else "Failed") }
    }
}
