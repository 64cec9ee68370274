/*
 * Declares the Room database over four tables and opens it under one fixed file name. Its single
 * DAO accessor returns a ChatRepository, and a version-1 file is upgraded through MIGRATION_1_2
 * before use.
 */
package com.almefen.translator.translate.all.languages.translator.app.data.local.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.ChatRepository
import app.database.LanguagesMigration
import app.model.LocalesModel
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.ConversationModel
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel

@Database(entities = [RecentModel::class, ConversationModel::class, LocalesModel::class, LanguageModel::class], version = 2, exportSchema = false)
abstract class AppDataBase : RoomDatabase() {
    abstract fun getTranslationDao(): ChatRepository
    companion object {
        /**
         * Covers only the step from version 1 to the declared version 2; build registers no other
         * migration step.
         */
        val MIGRATION_1_2: LanguagesMigration = LanguagesMigration(1, 2)

        /**
         * Opens the app's database file, upgrading a version-1 file through MIGRATION_1_2.
         */
        fun build(context: Context): AppDataBase =
            Room.databaseBuilder(context, AppDataBase::class.java, "translator_database")
                .addMigrations(MIGRATION_1_2)
                .build()
    }
}
