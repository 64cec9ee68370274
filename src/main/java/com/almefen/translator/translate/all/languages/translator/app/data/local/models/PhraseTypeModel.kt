/*
 * Pairs an int image value with a phrase type title.
 */
package com.almefen.translator.translate.all.languages.translator.app.data.local.models

import androidx.annotation.Keep

@Keep
data class PhraseTypeModel(
    val image: Int,
    val titlePhraseType: String
)
