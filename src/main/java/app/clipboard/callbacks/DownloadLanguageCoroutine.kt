package app.clipboard.callbacks

import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the downloaded model of [languageCode]; [result] gets "Success", or the failure message
 * shown to the user.
 */
class DownloadLanguageCoroutine(
    private val viewModel: TranslationViewModel,
    private val languageCode: String,
    private val result: (String) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.offlineLanguagesRepository.deleteDownloadedModel(languageCode) { deleted ->
            result(if (deleted) "Success" else "Language file not deleted")
        }
    }
}
