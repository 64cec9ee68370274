// Stands for ML Kit translate's TranslateRemoteModel: the model of one language, named by its code (getModelName()).
package com.google.mlkit.nl.translate

import com.google.mlkit.common.model.RemoteModel
import com.google.mlkit.common.sdkinternal.ModelType

class TranslateRemoteModel private constructor(language: String) : RemoteModel(language, null, ModelType.TRANSLATE) {

    class Builder(private val language: String) {
        fun build(): TranslateRemoteModel = TranslateRemoteModel(language)
    }

    /** The language code this model translates (ML Kit's getLanguage()). */
    val language: String = language
}
