// Stands for ML Kit language-id's LanguageIdentification entry point: getClient() gives a LanguageIdentifier (here optimaize language-detector).
package com.google.mlkit.nl.languageid

object LanguageIdentification {
    @JvmStatic
    fun getClient(): LanguageIdentifier = LanguageIdentifier()
}
