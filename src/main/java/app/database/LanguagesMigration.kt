/*
 * Room migration that creates languages_tb if it is missing, then adds a history_with_bookmark
 * column to recent_tb.
 */
package app.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class LanguagesMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(supportD: SupportSQLiteDatabase) {
        val db = supportD
        db.execSQL("CREATE TABLE IF NOT EXISTS `languages_tb` (`countryName` TEXT NOT NULL, `languageName` TEXT NOT NULL, `languageCode` TEXT NOT NULL, `countryFlag` INTEGER NOT NULL, `offlineStatus` INTEGER NOT NULL, `conversation_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // SQLite needs a default for a NOT NULL column added by ALTER TABLE, so every existing row
        // gets 1.
        db.execSQL("ALTER TABLE `recent_tb` ADD `history_with_bookmark` INTEGER NOT NULL DEFAULT 1")
    }
}
