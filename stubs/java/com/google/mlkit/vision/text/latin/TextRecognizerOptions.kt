// Stands for ML Kit text recognition's Latin-script options (DEFAULT_OPTIONS); the stand-in reads English with tesseract.
package com.google.mlkit.vision.text.latin

class TextRecognizerOptions private constructor() {
    companion object {
        @JvmField
        val DEFAULT_OPTIONS = TextRecognizerOptions()
    }
}
