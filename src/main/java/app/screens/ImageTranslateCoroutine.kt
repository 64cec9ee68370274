/*
 * Runs text recognition on a bitmap on the IO dispatcher and strips every "%" from the result. The
 * text then goes to the model download step on the main thread. An exception from either step is
 * reported to the fragment on the main thread.
 */
package app.screens

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun translateImage(translator: CameraFragment, bitmap: Bitmap) {
    try {
        // When recognition yields null or its text is null, the let block is skipped and nothing
        // is translated or reported as a failure.
        withContext(Dispatchers.IO) { recognizeText(bitmap) }?.text?.replace("%", "")?.let { text ->
            withContext(Dispatchers.Main) { downloadModels(translator, text) }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { translator.handleTextRecognitionFailure() }
    }
}

/** The recognised text goes on to the downloaded-models check and the translation. */
suspend fun downloadModels(fragment: CameraFragment, text: String): Unit =
    coroutineScope { DownloadModelsCoroutine(fragment, text).invoke(this) }
