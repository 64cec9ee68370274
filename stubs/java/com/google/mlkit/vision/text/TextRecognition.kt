// Stands for ML Kit text recognition's TextRecognition entry point: getClient(options) gives a TextRecognizer (here tess4j over Debian's tesseract).
package com.google.mlkit.vision.text

import com.google.mlkit.vision.text.latin.TextRecognizerOptions

object TextRecognition {
    @JvmStatic
    fun getClient(options: TextRecognizerOptions): TextRecognizer = TextRecognizer()
}
