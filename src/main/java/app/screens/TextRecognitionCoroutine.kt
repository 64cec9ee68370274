/*
 * Runs ML Kit Latin text recognition on a bitmap with rotation 0 and suspends until the task
 * completes. A failed task rethrows from await to the caller. Each call creates its own recognizer
 * and closes it in the finally block, on both success and failure.
 */
package app.screens

import android.graphics.Bitmap
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.tasks.await

suspend fun recognizeText(bitmap: Bitmap): Text? {
    val scanner = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    val image = InputImage.fromBitmap(bitmap, 0)
    return try {
        scanner.process(image).await()
    } finally {
        scanner.close()
    }
}
