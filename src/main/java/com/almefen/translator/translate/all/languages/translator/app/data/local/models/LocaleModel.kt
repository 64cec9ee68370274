/*
 * Pairs a language name and code with a mutable isSelected flag.
 */
package com.almefen.translator.translate.all.languages.translator.app.data.local.models

import androidx.annotation.Keep

@Keep
data class LocaleModel(
    val langName: String,
    val langCode: String,
    var isSelected: Boolean
)
