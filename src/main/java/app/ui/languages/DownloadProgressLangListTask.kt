package app.ui.languages

import callbacks.FetchCallback
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** Asks, for each language of the callback's list, whether its model is downloaded, and hands (language, answer) to the callback on the main thread. */
class DownloadProgressLangListTask(
    private val callback: FetchCallback,
    private val viewModel: LanguageFragmentViewModel,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (language in callback.list.filterIsInstance<LanguageModel>()) {
            val downloaded = suspendCancellableCoroutine { result ->
                viewModel.offlineLanguagesRepository.isModelDownloaded(language.languageCode) { result.resume(it) }
            }
            withContext(Dispatchers.Main) { callback(language to downloaded) }
        }
    }
}
