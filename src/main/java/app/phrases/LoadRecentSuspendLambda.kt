/*
 * Looks up a stored recent translation for one source text and target language code, and hands the
 * first matching row, or null, to the translation handler. It reaches the Room database through
 * the view model's repository, runs a raw query, maps the cursor row into a RecentModel, and
 * always frees the cursor and query before calling the handler.
 */
package app.phrases

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import app.ads2.LanguageRepository
import app.data.dao.TranslationDaoImpl
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel
import kotlinx.coroutines.CoroutineScope

class LoadRecentSuspendLambda(
    val onTranslationHandle: PhrasesTranslationHandler,
    val translateViewModel: PhrasesViewModel,
    val sourceText: String,
    val langCode: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // These casts throw ClassCastException if the repository or its DAO is of another type.
        val dao = (translateViewModel.dbRepository as LanguageRepository).appDao as TranslationDaoImpl
        // Looks up a saved translation of this text into the given target language
        val query = RoomSQLiteQuery.acquire("select * from recent_tb where translator_text=? and to_lang_code=?", 2)
        // Binding order follows the placeholders: sourceText "hello" and langCode "fr" match rows
        // where translator_text is "hello" and to_lang_code is "fr".
        query.bindString(1, sourceText)
        query.bindString(2, langCode)
        val db = dao.database
        // Room throws here if the call happens inside a suspending transaction.
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = androidx.room.util.query(db, query, false)
        val model: RecentModel? = try {
            // Each lookup throws if the column is missing from the result, so a schema change
            // surfaces before any row is read.
            val translatorTextIndex = getColumnIndexOrThrow(cursor, "translator_text")
            val translatedTextIndex = getColumnIndexOrThrow(cursor, "translated_text")
            val historyTextIndex = getColumnIndexOrThrow(cursor, "history_text")
            val isBookmarkIndex = getColumnIndexOrThrow(cursor, "is_bookmark")
            val fromLangCodeIndex = getColumnIndexOrThrow(cursor, "from_lang_code")
            val toLangCodeIndex = getColumnIndexOrThrow(cursor, "to_lang_code")
            val fromLangNameIndex = getColumnIndexOrThrow(cursor, "from_lang_name")
            val toLangNameIndex = getColumnIndexOrThrow(cursor, "to_lang_name")
            val undoRedoIndex = getColumnIndexOrThrow(cursor, "undo_redo")
            val translatedDateIndex = getColumnIndexOrThrow(cursor, "translated_date")
            val historyWithBookmarkIndex = getColumnIndexOrThrow(cursor, "history_with_bookmark")
            val recentIdIndex = getColumnIndexOrThrow(cursor, "recent_id")
            // Only the first matching row is used; further duplicates are ignored, and an empty
            // result gives null.
            if (cursor.moveToFirst()) {
                // The is_bookmark integer becomes a Boolean, so 1 maps to true and 0 to false.
                val found = RecentModel(
                    cursor.getString(translatorTextIndex),
                    cursor.getString(translatedTextIndex),
                    cursor.getLong(historyTextIndex),
                    cursor.getInt(isBookmarkIndex) != 0,
                    cursor.getString(fromLangCodeIndex),
                    cursor.getString(toLangCodeIndex),
                    cursor.getString(fromLangNameIndex),
                    cursor.getString(toLangNameIndex),
                    cursor.getInt(undoRedoIndex),
                    cursor.getLong(translatedDateIndex),
                    cursor.getInt(historyWithBookmarkIndex),
                )
                // recent_id is not a constructor argument, so it is assigned after the model is
                // built.
                found.recentID = cursor.getInt(recentIdIndex)
                found
            } else {
                null
            }
        } finally {
            // Runs even when mapping throws, closing the cursor and returning the query to Room's
            // pool.
            cursor.close()
            query.release()
        }
        // Called outside the try, so the handler runs only after the resources are released.
        onTranslationHandle(model)

    }
}
