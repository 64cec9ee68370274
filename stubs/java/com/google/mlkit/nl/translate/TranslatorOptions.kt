// Stands for ML Kit translate's TranslatorOptions (source and target language codes, e.g. "en", "es").
package com.google.mlkit.nl.translate

class TranslatorOptions private constructor(internal val sourceLanguage: String, internal val targetLanguage: String) {

    class Builder {
        private var source: String? = null
        private var target: String? = null

        fun setSourceLanguage(language: String): Builder = apply { source = language }

        fun setTargetLanguage(language: String): Builder = apply { target = language }

        fun build(): TranslatorOptions = TranslatorOptions(
            requireNotNull(source) { "source language not set" },
            requireNotNull(target) { "target language not set" }
        )
    }
}
