// Stands for ML Kit translate's on-device Translator: translate(text) hands on to Debian's apertium; a pair apertium lacks fails the task.
package com.google.mlkit.nl.translate

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import stubs.translate.Apertium

class Translator internal constructor(private val options: TranslatorOptions) {

    /** Runs apertium on the calling thread and returns the finished task (listeners still run on the main thread). */
    fun translate(input: String): Task<String> = try {
        Tasks.forResult(Apertium.translate(options.sourceLanguage, options.targetLanguage, input))
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    /** Releases the client; apertium runs per call, so nothing is held. */
    fun close() {}
}
