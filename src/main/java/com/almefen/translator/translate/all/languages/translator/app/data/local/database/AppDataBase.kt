package com.almefen.translator.translate.all.languages.translator.app.data.local.database

import androidx.room.RoomDatabase
import app.data.dao.ChatRepository
import app.database.LanguagesMigration

abstract class AppDataBase : RoomDatabase() {
    abstract fun getTranslationDao(): ChatRepository
    companion object {
        /**
         * Migration from schema version 1 to 2.
         */
        val MIGRATION_1_2: LanguagesMigration = LanguagesMigration(1, 2)
    }
}
