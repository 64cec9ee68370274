package app.screens

import kotlinx.coroutines.CoroutineScope

/** Run on the main thread when the downloaded-model lookup fails: the camera says no translation is available. */
internal class DownloadModelsFailedCoroutine(
    private val fragment: CameraFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.isAdded) fragment.showTranslationUnavailable()
    }
}
