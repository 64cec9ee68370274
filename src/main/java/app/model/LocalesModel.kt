/*
 * Room entity for table locale_languages, keyed by languageName, with the selection flag stored as
 * languageStatus.
 */
package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "locale_languages")
data class LocalesModel(
    @PrimaryKey
    val languageName : String,
    @ColumnInfo(name = "languageStatus")
    val selectedLanguage : Boolean,
    val local : String
)
