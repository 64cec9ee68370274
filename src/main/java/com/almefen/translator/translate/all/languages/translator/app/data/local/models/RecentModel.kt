/*
 * Room entity for recent_tb, one row per translation with source and result text, both language
 * codes and names, a bookmark flag and several numeric fields. Each column name is set explicitly,
 * so queries must use those names rather than the Kotlin property names.
 */
package com.almefen.translator.translate.all.languages.translator.app.data.local.models

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recent_tb")
@Keep
data class RecentModel(
    @ColumnInfo(name = "translator_text")
    val translatorText: String,
    @ColumnInfo(name = "translated_text")
    val translatedText: String,
    @ColumnInfo(name = "history_text")
    val favourite: Long,
    @ColumnInfo(name = "is_bookmark")
    var isBookMark: Boolean,
    @ColumnInfo(name = "from_lang_code")
    val fromLangCode: String,
    @ColumnInfo(name = "to_lang_code")
    val toLangCode: String,
    @ColumnInfo(name = "from_lang_name")
    val fromLangName: String,
    @ColumnInfo(name = "to_lang_name")
    val toLangName: String,
    @ColumnInfo(name = "undo_redo")
    val undoRedo: Int,
    @ColumnInfo(name = "translated_date")
    val translatedDate: Long,
    @ColumnInfo(name = "history_with_bookmark")
    val historyStatus: Int
) {
    /**
     * Kept out of the constructor, so equal rows compare equal whatever their key; 0 lets Room
     * generate the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "recent_id")
    var recentID: Int = 0
}
