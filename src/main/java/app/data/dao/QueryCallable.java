/*
 * Runs one prepared Room query and turns its cursor into what a DAO method returns: a list of
 * history rows, conversation rows or language rows, or a single yes/no flag. TranslationDaoImpl
 * acquires and binds the statement, then passes it here with a kind. CoroutinesRoom then calls
 * call() once for a one-shot read, or again each time an observed table changes for a Flow. Kind 4
 * and the default branch release the statement at the end of call(). Kinds 0 through 3 and 5
 * release it only in finalize(), so it stays usable across repeated runs.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.almefen.translator.translate.all.languages.translator.app.data.local.models.ConversationModel;
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel;
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Runs one of the DAO's read queries; kind selects which table is mapped and who releases the statement.
public final class QueryCallable implements Callable {
   /**
    * Selects the branch in both call() and finalize(). TranslationDaoImpl uses 1 for history, 3
    * for conversations, 4 for the exists check and 5 for languages.
    */
   public final int kind;
   /**
    * Acquired and bound by the caller. From then on this object releases it, in call() or in
    * finalize() depending on kind.
    */
   public final RoomSQLiteQuery statement;
   /**
    * Only its database field is read, as the connection every query runs on.
    */
   public final TranslationDaoImpl dao;

   public QueryCallable(TranslationDaoImpl dao, RoomSQLiteQuery statement, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
      // Kinds 0, 1 and 2 run identical code that maps recent_tb rows to RecentModel.
      case 0: {
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);

         ArrayList result;
         try {
            // Indexes are found by name rather than position, so the mapping does not depend on
            // the column order of SELECT *.
            int translatorTextIndex = CursorUtil.getColumnIndex(cursor, "translator_text");
            int translatedTextIndex = CursorUtil.getColumnIndex(cursor, "translated_text");
            int historyTextIndex = CursorUtil.getColumnIndex(cursor, "history_text");
            int isBookmarkIndex = CursorUtil.getColumnIndex(cursor, "is_bookmark");
            int fromLangCodeIndex = CursorUtil.getColumnIndex(cursor, "from_lang_code");
            int toLangCodeIndex = CursorUtil.getColumnIndex(cursor, "to_lang_code");
            int fromLangNameIndex = CursorUtil.getColumnIndex(cursor, "from_lang_name");
            int toLangNameIndex = CursorUtil.getColumnIndex(cursor, "to_lang_name");
            int undoRedoIndex = CursorUtil.getColumnIndex(cursor, "undo_redo");
            int translatedDateIndex = CursorUtil.getColumnIndex(cursor, "translated_date");
            int historyWithBookmarkIndex = CursorUtil.getColumnIndex(cursor, "history_with_bookmark");
            int recentIdIndex = CursorUtil.getColumnIndex(cursor, "recent_id");
            // Presizing to getCount() avoids regrowth. An empty result gives an empty list, not
            // null.
            result = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               String translatorText = cursor.getString(translatorTextIndex);
               String translatedText = cursor.getString(translatedTextIndex);
               long historyText = cursor.getLong(historyTextIndex);
               boolean isBookmark;
               // SQLite stores the flag as an integer. Any nonzero value reads as true, so 1 or 2
               // both give true and only 0 gives false.
               if (cursor.getInt(isBookmarkIndex) != 0) {
                  isBookmark = true;
               } else {
                  isBookmark = false;
               }

               String fromLangCode = cursor.getString(fromLangCodeIndex);
               String toLangCode = cursor.getString(toLangCodeIndex);
               String fromLangName = cursor.getString(fromLangNameIndex);
               String toLangName = cursor.getString(toLangNameIndex);
               int undoRedo = cursor.getInt(undoRedoIndex);
               long translatedDate = cursor.getLong(translatedDateIndex);
               // history_with_bookmark stays a raw int; getRecentHistory filters on the value 1.
               int historyWithBookmark = cursor.getInt(historyWithBookmarkIndex);
               RecentModel model = new RecentModel(translatorText, translatedText, historyText, isBookmark, fromLangCode, toLangCode, fromLangName, toLangName, undoRedo, translatedDate, historyWithBookmark);
               // The row's recent_id goes in through a setter, not the constructor. DeleteAdapter
               // later binds this value to find the row to delete.
               model.setRecentID(cursor.getInt(recentIdIndex));
               result.add(model);
            }
         } finally {
            // Only the cursor is closed here. The statement stays alive for the next run of an
            // observed query and is released in finalize().
            cursor.close();
         }

         return result;
      }
      // Used by getRecentHistory, whose statement already has history_with_bookmark bound to 1.
      // The mapping is the same as for kind 0.
      case 1: {
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);

         ArrayList result;
         try {
            int translatorTextIndex = CursorUtil.getColumnIndex(cursor, "translator_text");
            int translatedTextIndex = CursorUtil.getColumnIndex(cursor, "translated_text");
            int historyTextIndex = CursorUtil.getColumnIndex(cursor, "history_text");
            int isBookmarkIndex = CursorUtil.getColumnIndex(cursor, "is_bookmark");
            int fromLangCodeIndex = CursorUtil.getColumnIndex(cursor, "from_lang_code");
            int toLangCodeIndex = CursorUtil.getColumnIndex(cursor, "to_lang_code");
            int fromLangNameIndex = CursorUtil.getColumnIndex(cursor, "from_lang_name");
            int toLangNameIndex = CursorUtil.getColumnIndex(cursor, "to_lang_name");
            int undoRedoIndex = CursorUtil.getColumnIndex(cursor, "undo_redo");
            int translatedDateIndex = CursorUtil.getColumnIndex(cursor, "translated_date");
            int historyWithBookmarkIndex = CursorUtil.getColumnIndex(cursor, "history_with_bookmark");
            int recentIdIndex = CursorUtil.getColumnIndex(cursor, "recent_id");
            result = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               String translatorText = cursor.getString(translatorTextIndex);
               String translatedText = cursor.getString(translatedTextIndex);
               long historyText = cursor.getLong(historyTextIndex);
               boolean isBookmark;
               if (cursor.getInt(isBookmarkIndex) != 0) {
                  isBookmark = true;
               } else {
                  isBookmark = false;
               }

               String fromLangCode = cursor.getString(fromLangCodeIndex);
               String toLangCode = cursor.getString(toLangCodeIndex);
               String fromLangName = cursor.getString(fromLangNameIndex);
               String toLangName = cursor.getString(toLangNameIndex);
               int undoRedo = cursor.getInt(undoRedoIndex);
               long translatedDate = cursor.getLong(translatedDateIndex);
               int historyWithBookmark = cursor.getInt(historyWithBookmarkIndex);
               RecentModel model = new RecentModel(translatorText, translatedText, historyText, isBookmark, fromLangCode, toLangCode, fromLangName, toLangName, undoRedo, translatedDate, historyWithBookmark);
               model.setRecentID(cursor.getInt(recentIdIndex));
               result.add(model);
            }
         } finally {
            // As in kind 0, only the cursor is closed. The Flow reruns this branch with the same
            // bound statement on each recent_tb change.
            cursor.close();
         }

         return result;
      }
      // This is the third copy of the recent_tb mapping, so a change to RecentModel's columns has
      // to be made in all three branches.
      case 2: {
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);

         ArrayList result;
         try {
            int translatorTextIndex = CursorUtil.getColumnIndex(cursor, "translator_text");
            int translatedTextIndex = CursorUtil.getColumnIndex(cursor, "translated_text");
            int historyTextIndex = CursorUtil.getColumnIndex(cursor, "history_text");
            int isBookmarkIndex = CursorUtil.getColumnIndex(cursor, "is_bookmark");
            int fromLangCodeIndex = CursorUtil.getColumnIndex(cursor, "from_lang_code");
            int toLangCodeIndex = CursorUtil.getColumnIndex(cursor, "to_lang_code");
            int fromLangNameIndex = CursorUtil.getColumnIndex(cursor, "from_lang_name");
            int toLangNameIndex = CursorUtil.getColumnIndex(cursor, "to_lang_name");
            int undoRedoIndex = CursorUtil.getColumnIndex(cursor, "undo_redo");
            int translatedDateIndex = CursorUtil.getColumnIndex(cursor, "translated_date");
            int historyWithBookmarkIndex = CursorUtil.getColumnIndex(cursor, "history_with_bookmark");
            int recentIdIndex = CursorUtil.getColumnIndex(cursor, "recent_id");
            result = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               String translatorText = cursor.getString(translatorTextIndex);
               String translatedText = cursor.getString(translatedTextIndex);
               long historyText = cursor.getLong(historyTextIndex);
               boolean isBookmark;
               if (cursor.getInt(isBookmarkIndex) != 0) {
                  isBookmark = true;
               } else {
                  isBookmark = false;
               }

               String fromLangCode = cursor.getString(fromLangCodeIndex);
               String toLangCode = cursor.getString(toLangCodeIndex);
               String fromLangName = cursor.getString(fromLangNameIndex);
               String toLangName = cursor.getString(toLangNameIndex);
               int undoRedo = cursor.getInt(undoRedoIndex);
               long translatedDate = cursor.getLong(translatedDateIndex);
               int historyWithBookmark = cursor.getInt(historyWithBookmarkIndex);
               RecentModel model = new RecentModel(translatorText, translatedText, historyText, isBookmark, fromLangCode, toLangCode, fromLangName, toLangName, undoRedo, translatedDate, historyWithBookmark);
               model.setRecentID(cursor.getInt(recentIdIndex));
               result.add(model);
            }
         } finally {
            cursor.close();
         }

         return result;
      }
      // Maps conversation_tb rows, in the order the query returns them, to ConversationModel.
      // getConversations orders them by conversation_id.
      case 3: {
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);

         ArrayList result;
         try {
            int fromLangTextIndex = CursorUtil.getColumnIndex(cursor, "fromLangText");
            int toLangTextIndex = CursorUtil.getColumnIndex(cursor, "toLangText");
            int viewTypeIndex = CursorUtil.getColumnIndex(cursor, "viewType");
            int proLangCodeIndex = CursorUtil.getColumnIndex(cursor, "proLangCode");
            // Only the id column is snake case here. The other four names are camelCase, and each
            // must match its column exactly or the lookup fails.
            int conversationIdIndex = CursorUtil.getColumnIndex(cursor, "conversation_id");
            result = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               String fromLangText = cursor.getString(fromLangTextIndex);
               String toLangText = cursor.getString(toLangTextIndex);
               int viewType = cursor.getInt(viewTypeIndex);
               String proLangCode = cursor.getString(proLangCodeIndex);
               ConversationModel model = new ConversationModel(fromLangText, toLangText, viewType, proLangCode);
               // conversation_id is set after construction. DeleteAdapter with a nonzero kind
               // binds this value to delete the row.
               model.setConversationID(cursor.getInt(conversationIdIndex));
               result.add(model);
            }
         } finally {
            cursor.close();
         }

         return result;
      }
      // Backs hasLanguages. The query returns one row with a single EXISTS column: 1 when
      // languages_tb has any row and 0 when it is empty.
      case 4: {
         RoomDatabase database = this.dao.database;
         RoomSQLiteQuery query = this.statement;
         Cursor cursor = DBUtil.query(database, query, false);

         try {
            // With no row at all, the result falls back to false rather than failing.
            if (cursor.moveToFirst()) {
               boolean result;
               // Column 0 is read by position because the EXISTS expression has no plain name. For
               // example, a value of 1 gives true.
               if (cursor.getInt(0) != 0) {
                  result = true;
               } else {
                  result = false;
               }

               return result;
            }

            return false;
         } finally {
            cursor.close();
            query.release();
         }
      }
      // Maps languages_tb rows to LanguageModel for the getLanguages Flow, keeping the statement
      // for reruns.
      case 5: {
         Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);

         ArrayList result;
         try {
            int countryNameIndex = CursorUtil.getColumnIndex(cursor, "countryName");
            int languageNameIndex = CursorUtil.getColumnIndex(cursor, "languageName");
            int languageCodeIndex = CursorUtil.getColumnIndex(cursor, "languageCode");
            int countryFlagIndex = CursorUtil.getColumnIndex(cursor, "countryFlag");
            int offlineStatusIndex = CursorUtil.getColumnIndex(cursor, "offlineStatus");
            // The language id is read from a column named conversation_id, the same column
            // getLanguages sorts by.
            int idIndex = CursorUtil.getColumnIndex(cursor, "conversation_id");
            result = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               String countryName = cursor.getString(countryNameIndex);
               String languageName = cursor.getString(languageNameIndex);
               String languageCode = cursor.getString(languageCodeIndex);
               int countryFlag = cursor.getInt(countryFlagIndex);
               int offlineStatus = cursor.getInt(offlineStatusIndex);
               LanguageModel model = new LanguageModel(countryName, languageName, languageCode, countryFlag, offlineStatus);
               // setLangID takes the conversation_id value, so model ids and sort order come from
               // the same column.
               model.setLangID(cursor.getInt(idIndex));
               result.add(model);
            }
         } finally {
            cursor.close();
         }

         return result;
      }
      // Same language mapping as kind 5, but one-shot: the statement is released with the cursor
      // in finally.
      default: {
         RoomDatabase database = this.dao.database;
         RoomSQLiteQuery query = this.statement;
         Cursor cursor = DBUtil.query(database, query, false);

         ArrayList result;
         try {
            int countryNameIndex = CursorUtil.getColumnIndex(cursor, "countryName");
            int languageNameIndex = CursorUtil.getColumnIndex(cursor, "languageName");
            int languageCodeIndex = CursorUtil.getColumnIndex(cursor, "languageCode");
            int countryFlagIndex = CursorUtil.getColumnIndex(cursor, "countryFlag");
            int offlineStatusIndex = CursorUtil.getColumnIndex(cursor, "offlineStatus");
            int idIndex = CursorUtil.getColumnIndex(cursor, "conversation_id");
            // Sized to the row count; an empty languages_tb gives an empty list.
            result = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               String countryName = cursor.getString(countryNameIndex);
               String languageName = cursor.getString(languageNameIndex);
               String languageCode = cursor.getString(languageCodeIndex);
               int countryFlag = cursor.getInt(countryFlagIndex);
               int offlineStatus = cursor.getInt(offlineStatusIndex);
               LanguageModel model = new LanguageModel(countryName, languageName, languageCode, countryFlag, offlineStatus);
               model.setLangID(cursor.getInt(idIndex));
               result.add(model);
            }
         } finally {
            cursor.close();
            query.release();
         }

         return result;
      }
      }
   }

   // Observed queries keep their statement until this callable is collected.
   @Override
   public void finalize() throws Throwable {
      // Releases the statement for kinds 0, 1, 2, 3 and 5, which call() leaves open. Kind 4 and
      // any other kind already released it in call(), so they only chain to the superclass
      // finalize. Releasing twice would return the same pooled statement to Room twice.
      switch(this.kind) {
      case 0:
         this.statement.release();
         break;
      case 1:
         this.statement.release();
         break;
      case 2:
         this.statement.release();
         break;
      case 3:
         this.statement.release();
         break;
      case 4:
      default:
         super.finalize();
         break;
      case 5:
         this.statement.release();
      }

   }
}
