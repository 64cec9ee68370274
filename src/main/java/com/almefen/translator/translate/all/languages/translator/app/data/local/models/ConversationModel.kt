/*
 * Room row for conversation_tb holding two texts, a view type and a language code.
 */
package com.almefen.translator.translate.all.languages.translator.app.data.local.models

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "conversation_tb")
@Keep
data class ConversationModel(
    val fromLangText: String,
    val toLangText: String,
    val viewType: Int,
    val proLangCode: String,
) {
    /**
     * Left at 0 so Room assigns the id on insert; it is outside data-class equals and copy.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "conversation_id")
    var conversationID: Int = 0
}
