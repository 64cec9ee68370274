/*
 * Suspend block that, while the fragment is attached, asks cameraViewModel for the downloaded
 * model list and hands it to DownloadedModelsCallback. Any exception thrown during that request is
 * caught, and DownloadModelsFailedCoroutine runs instead.
 */
package app.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DownloadModelsCoroutine(
    private val fragment: CameraFragment,
    private val modelName: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = this@DownloadModelsCoroutine.fragment

        try {
            // Check if fragment is still attached
            if (!fragment.isAdded) return

            fragment.cameraViewModel.getDownloadedModels(
                DownloadedModelsCallback(
                    fragment,
                    modelName
                )
            )

        } catch (ignored: Exception) {
            // The failure block always runs on the main dispatcher, whatever context the caller
            // was in.
            withContext(Dispatchers.Main, DownloadModelsFailedCoroutine(fragment))
        }
    }
}
