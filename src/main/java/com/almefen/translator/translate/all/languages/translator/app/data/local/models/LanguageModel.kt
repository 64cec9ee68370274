/*
 * Room entity for the languages_tb table, holding one language's country name, language name,
 * code, an int flag value and an int offline status.
 */
package com.almefen.translator.translate.all.languages.translator.app.data.local.models

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "languages_tb")
@Keep
data class LanguageModel(
    val countryName: String,
    val languageName: String,
    val languageCode: String,
    val countryFlag: Int,
    val offlineStatus: Int
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore the key; leaving it 0
     * lets Room assign one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "conversation_id")
    var langID: Int = 0
}
