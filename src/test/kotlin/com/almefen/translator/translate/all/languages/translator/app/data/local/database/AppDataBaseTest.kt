/*
 * Exercises the Room database through LanguageRepository and the generated TranslationDaoImpl.
 * Writes go through the DAO's task objects, run by CoroutinesRoom.execute inside a transaction;
 * reads take the first emission of the DAO's flows. Each test builds a new database with
 * repository() and stores it in db, so the @After hook can close it. The tests cover the order of
 * recent history, bookmark and flag updates, deleting a conversation, one-time language seeding,
 * offline status, and opening a version 1 file built by hand.
 */
package com.almefen.translator.translate.all.languages.translator.app.data.local.database

import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import app.ads2.LanguageRepository
import app.ads4.LanguageCatalog
import app.data.dao.BookmarkUpdateTask
import app.data.dao.ConversationWriteTask
import app.data.dao.FlagUpdateTask
import app.data.dao.RecentWriteTask
import app.data.dao.StringUpdateTask
import app.data.dao.TranslationDaoImpl
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.ConversationModel
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDataBaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Nullable so that close() does nothing in a test that never built a database.
     */
    private var db: AppDataBase? = null

    private fun repository(): LanguageRepository {
        db = AppDataBase.build(context)
        return LanguageRepository(LanguageCatalog(), db!!.getTranslationDao())
    }

    /**
     * Rows differ only in text and time; the translated text is derived as "hello-es", and hello
     * gets 1L while world gets 2L, which the newest-first check relies on.
     */
    private fun recent(text: String, time: Long) =
        RecentModel(text, "$text-es", 0L, false, "en", "es", "English", "Spanish", 0, time, 1)

    @After
    fun close() {
        db?.close()
    }

    @Test
    fun recentIsStoredNewestFirstAndItsBookmarkSetAndCleared() = runBlocking {
        val dao = repository().appDao as TranslationDaoImpl
        // The call suspends until the transaction commits, so the next flow read already sees the
        // row.
        CoroutinesRoom.execute(dao.database, true, RecentWriteTask(dao, recent("hello", 1L), 0))
        CoroutinesRoom.execute(dao.database, true, RecentWriteTask(dao, recent("world", 2L), 0))
        val history = dao.getRecentHistory().first()
        assertEquals(listOf("world", "hello"), history.map { it.translatorText })

        // Index 1 is the older row, "hello".
        val id = history[1].recentID
        // Sets the bookmark with 5000L, which the read-back then finds in favourite.
        CoroutinesRoom.execute(dao.database, true, BookmarkUpdateTask(dao, true, 5000L, id))
        val marked = dao.getRecentHistory().first().single { it.recentID == id }
        assertTrue(marked.isBookMark)
        assertEquals(5000L, marked.favourite)

        // Clearing passes false and 0L for the same id.
        CoroutinesRoom.execute(dao.database, true, BookmarkUpdateTask(dao, false, 0L, id))
        assertFalse(dao.getRecentHistory().first().single { it.recentID == id }.isBookMark)

        // Disabling (type 0) takes the row out of the history list; enabling (type 1) brings it back.
        CoroutinesRoom.execute(dao.database, true, FlagUpdateTask(dao, id, 0))
        assertEquals(listOf("world"), dao.getRecentHistory().first().map { it.translatorText })
        CoroutinesRoom.execute(dao.database, true, FlagUpdateTask(dao, id, 1))
        // Re-enabling brings both rows back.
        assertEquals(2, dao.getRecentHistory().first().size)
    }

    @Test
    fun conversationsAreStoredAndDeletedById() = runBlocking {
        val dao = repository().appDao as TranslationDaoImpl
        for (text in listOf("good morning", "how are you")) {
            // Both rows share viewType 0 and language "es" and differ only in text; the read below
            // expects them in insertion order.
            CoroutinesRoom.execute(dao.database, true, ConversationWriteTask(dao, ConversationModel(text, "$text-es", 0, "es"), 0))
        }
        val stored = dao.getConversations().first()
        assertEquals(listOf("good morning", "how are you"), stored.map { it.fromLangText })

        // The delete adapter is called directly rather than through a suspending DAO method, so
        // Dispatchers.IO moves that blocking call off the test's thread.
        withContext(Dispatchers.IO) { dao.conversationDeleteAdapter.handleMultiple(listOf(stored[0])) }
        // Only the second row's id remains, which shows the delete matched by id.
        assertEquals(listOf(stored[1].conversationID), dao.getConversations().first().map { it.conversationID })
    }

    @Test
    fun languagesAreSeededOnceAndOfflineStatusChanges() = runBlocking {
        val repository = repository()
        // A newly created database holds no languages.
        assertFalse(repository.hasLanguages())
        // The start-up seeding, run on two launches: only the first one writes.
        repeat(2) { if (!repository.hasLanguages()) repository.saveLanguages() }
        // The count equals the catalog's size, and Auto-Detect (dt) is the first row.
        val languages = repository.getLanguages().first()
        assertEquals(LanguageCatalog().getLanguages().size, languages.size)
        assertEquals("dt", languages[0].languageCode)

        val dao = repository.appDao as TranslationDaoImpl
        // After this task, fr reads back with offlineStatus 2.
        CoroutinesRoom.execute(dao.database, true, StringUpdateTask(dao, 2, "fr"))
        assertEquals(2, repository.getLanguages().first().single { it.languageCode == "fr" }.offlineStatus)
    }

    @Test
    fun versionOneDatabaseIsMigrated() = runBlocking {
        // The version 1 schema is written under the name AppDataBase.build is expected to open,
        // before repository() runs.
        val file = context.getDatabasePath("translator_database")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `recent_tb` (`translator_text` TEXT NOT NULL, `translated_text` TEXT NOT NULL, `history_text` INTEGER NOT NULL, `is_bookmark` INTEGER NOT NULL, `from_lang_code` TEXT NOT NULL, `to_lang_code` TEXT NOT NULL, `from_lang_name` TEXT NOT NULL, `to_lang_name` TEXT NOT NULL, `undo_redo` INTEGER NOT NULL, `translated_date` INTEGER NOT NULL, `recent_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            old.execSQL("CREATE TABLE `conversation_tb` (`fromLangText` TEXT NOT NULL, `toLangText` TEXT NOT NULL, `viewType` INTEGER NOT NULL, `proLangCode` TEXT NOT NULL, `conversation_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            old.execSQL("CREATE TABLE `locale_languages` (`languageName` TEXT NOT NULL, `languageStatus` INTEGER NOT NULL, `local` TEXT NOT NULL, PRIMARY KEY(`languageName`))")
            // One recent row with translated_date 1 and recent_id 0, which has to stay readable
            // after the upgrade.
            old.execSQL("INSERT INTO recent_tb VALUES ('old', 'viejo', 0, 0, 'en', 'es', 'English', 'Spanish', 0, 1, 0)")
            // Sets the file's user version to 1, so that Room sees an older schema and upgrades it
            // on open.
            old.version = 1
        }
        val repository = repository()
        // Opening the upgraded file leaves the languages table empty.
        assertFalse(repository.hasLanguages())
        val dao = repository.appDao as TranslationDaoImpl
        // The row written before the upgrade survives and shows in the history.
        assertEquals(listOf("old"), dao.getRecentHistory().first().map { it.translatorText })
    }
}
