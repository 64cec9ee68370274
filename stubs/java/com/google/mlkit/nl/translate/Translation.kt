// Stands for ML Kit translate's Translation entry point: getClient(options) gives an on-device Translator (here apertium).
package com.google.mlkit.nl.translate

object Translation {
    @JvmStatic
    fun getClient(options: TranslatorOptions): Translator = Translator(options)
}
