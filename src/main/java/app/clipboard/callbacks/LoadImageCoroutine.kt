package app.clipboard.callbacks

import kotlinx.coroutines.CoroutineScope

/**
 * Downloads the model of [languageCode]; [result] gets "Success", or the failure message.
 */
class LoadImageCoroutine(
    private val viewModel: TranslationViewModel,
    private val languageCode: String,
    private val result: (String) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.offlineLanguagesRepository.downloadModel(languageCode) { downloaded ->
            result(if (downloaded) "Success" else "Language file not downloaded")
        }
    }
}
