/*
 * Wraps one phrase string in an immutable data class.
 */
package com.almefen.translator.translate.all.languages.translator.app.data.local.models

import androidx.annotation.Keep

@Keep
data class PhraseModel(
    val phrase: String
)
