package com.almefen.translator.translate.all.languages.translator.app.data.local.models

import androidx.annotation.Keep

/**
 * isBookMark is mutable and counted in hashCode. Changing it moves an instance stored in a hash
 * set.
 */
@Keep
data class RecentModel(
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
    val historyStatus: Int
) {
    /**
     * Outside the constructor, so equality ignores recentID and copy() resets it to 0.
     */
    var recentID: Int = 0
}
