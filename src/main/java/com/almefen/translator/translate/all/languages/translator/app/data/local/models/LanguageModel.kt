package com.almefen.translator.translate.all.languages.translator.app.data.local.models

import androidx.annotation.Keep
import storage.Entity

@Entity
@Keep
data class LanguageModel(
    val countryName: String,
    val languageName: String,
    val languageCode: String,
    val countryFlag: Int,
    val offlineStatus: Int
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore langID. A copy always
     * starts at 0.
     */
    var langID: Int = 0
}
