// Stands for ML Kit language-id's LanguageIdentifier: identifyLanguage(text) hands on to optimaize language-detector, "und" when nothing is identified.
package com.google.mlkit.nl.languageid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import stubs.translate.LanguageGuess

class LanguageIdentifier internal constructor() {

    /** The language code of [text] (e.g. "en"), or "und"; computed on the calling thread, the task is finished. */
    fun identifyLanguage(text: String): Task<String> = try {
        Tasks.forResult(LanguageGuess.identify(text))
    } catch (e: Exception) {
        Tasks.forException(e)
    }
}
