/*
 * Data holder for one translation between two languages, with codes, names and two Long values;
 * isBookMark and favID can change after creation, and favID defaults to 0.
 */
package com.almefen.translator.translate.all.languages.translator.app.data.local.models

import androidx.annotation.Keep

@Keep
data class FavouriteModel(
    val translatorText: String,
    val translatedText: String,
    val favourite: Long,
    var isBookMark: Boolean,
    val fromLangCode: String,
    val toLangCode: String,
    val fromLangName: String,
    val toLangName: String,
    val undoRedo: Int,
    val translatedDate: Long,
    var favID: Int = 0,
)
