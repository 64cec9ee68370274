/*
 * Implements AppDataBase for Room. It builds the SQLite open helper around an open delegate, tells
 * the invalidation tracker which four tables to watch, hands out one lazily created DAO, and
 * empties every table on request. The companion functions and the public
 * internalInitInvalidationTracker let AppDatabaseOpenDelegate read the registered callbacks and
 * store the opened database while opening. No auto-migrations or specs are declared, so upgrades
 * depend on the migrations passed to the builder.
 */
package com.almefen.translator.translate.all.languages.translator.app.data.local.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.data.dao.ChatRepository
import app.data.dao.TranslationDaoImpl
import app.database.AppDatabaseOpenDelegate
import java.util.Collections

class AppDataBase_Impl : AppDataBase() {
    /**
     * Created on the first getTranslationDao call and reused afterwards, so every caller shares
     * one TranslationDaoImpl bound to this database.
     */
    private val translationDao by lazy {
        TranslationDaoImpl(this)
    }

    protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Schema identity hash and legacy hash checked by Room on open
        val openCallback = RoomOpenHelper(config, AppDatabaseOpenDelegate(this), "461f5900ba9457bc5ec608e629456962", "ecd35d005989a92174974ed2bb999a7d")
        // The file name comes from the config, so the fixed name passed in build decides which
        // file is opened; the factory from the config creates the helper itself.
        val sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(openCallback)
            .build()
        return config.sqliteOpenHelperFactory.create(sqliteConfig)
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        // These names must match the entity table names, or changes to a table would not reach its
        // observers; the empty maps mean there are no shadow or view tables.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "recent_tb", "conversation_tb", "locale_languages", "languages_tb")
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList<Migration>()
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet<Class<out AutoMigrationSpec>>()
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val map = HashMap<Class<*>, List<Class<*>>>()
        // ChatRepository is registered with an empty list, so it requires no type converters.
        map[ChatRepository::class.java] = Collections.emptyList()
        return map
    }

    public override fun getTranslationDao(): ChatRepository {
        return translationDao
    }

    override fun clearAllTables() {
        // Room's check throws when this runs on the main thread, unless main-thread queries were
        // allowed.
        super.assertNotMainThread()
        val writableDatabase = super.openHelper.writableDatabase
        try {
            // All four deletes share one transaction, so a failure part way leaves every table as
            // it was.
            super.beginTransaction()
            writableDatabase.execSQL("DELETE FROM `recent_tb`")
            writableDatabase.execSQL("DELETE FROM `conversation_tb`")
            writableDatabase.execSQL("DELETE FROM `locale_languages`")
            writableDatabase.execSQL("DELETE FROM `languages_tb`")
            super.setTransactionSuccessful()
        } finally {
            // Always ends the transaction, then runs a full WAL checkpoint so the deletions reach
            // the main file, and vacuums to shrink it; VACUUM cannot run inside a transaction,
            // hence the check for an outer one still open.
            super.endTransaction()
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM")
            }
        }
    }

    // Public so AppDatabaseOpenDelegate, outside Room's package, can start the tracker on open.
    public override fun internalInitInvalidationTracker(db: SupportSQLiteDatabase) {
        super.internalInitInvalidationTracker(db)
    }

    /**
     * Reached by AppDatabaseOpenDelegate: the registered callbacks for each stage, and the opened
     * database stored before the invalidation tracker starts.
     */
    companion object {
        @JvmStatic
        fun getCallbacks(impl: AppDataBase_Impl): List<Callback>? = impl.mCallbacks

        @JvmStatic
        fun getCallbacksView(impl: AppDataBase_Impl): List<Callback>? = impl.mCallbacks

        @JvmStatic
        fun getCallbacksList(impl: AppDataBase_Impl): List<Callback>? = impl.mCallbacks

        @JvmStatic
        fun setDatabase(impl: AppDataBase_Impl, db: SupportSQLiteDatabase) {
            impl.mDatabase = db
        }
    }
}
