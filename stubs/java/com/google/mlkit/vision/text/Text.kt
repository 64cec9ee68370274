// Stands for ML Kit text recognition's result Text: the text read from the image (getText()).
package com.google.mlkit.vision.text

class Text internal constructor(val text: String)
