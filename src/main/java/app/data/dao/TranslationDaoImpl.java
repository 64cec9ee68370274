/*
 * Implements translation data access on a Room database. Writes go through adapter objects built
 * once in the constructor. Reads build a RoomSQLiteQuery, bind it, and hand it to QueryCallable
 * with a kind that picks the row mapping. Flow methods let CoroutinesRoom rerun the callable
 * whenever a named table changes, while Continuation-taking methods run it once.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.almefen.translator.translate.all.languages.translator.app.data.local.models.ConversationModel;
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel;
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class TranslationDaoImpl implements ChatRepository {
   public final RecentStatements bookmarkUpdateAdapter;
   public final RecentStatements conversationUpdateAdapter;
   public final DeleteAdapter conversationDeleteAdapter;
   public final RecordInsertAdapter conversationInsertAdapter;
   public final DeleteAdapter recentDeleteAdapter;
   public final RecordInsertAdapter recentInsertAdapter;
   public final RecentStatements recentUpdateAdapter;
   public final RecordInsertAdapter languageInsertAdapter;
   public final RecentStatements undoRedoUpdateAdapter;
   public final RecentStatements languageUpdateAdapter;
   /**
    * Read by QueryCallable for every query; the adapters built in the constructor use the same
    * instance.
    */
   public final RoomDatabase database;

   /**
    * Each adapter's int picks the statement it prepares; DeleteAdapter 0 deletes recent rows and 1
    * deletes conversation rows.
    */
   public TranslationDaoImpl(@NonNull RoomDatabase database) {
      this.database = database;
      this.recentInsertAdapter = new RecordInsertAdapter(database, 0);
      this.conversationInsertAdapter = new RecordInsertAdapter(database, 1);
      new RecordInsertAdapter(database, 2);
      this.languageInsertAdapter = new RecordInsertAdapter(database, 3);
      this.recentDeleteAdapter = new DeleteAdapter(database, 0);
      this.conversationDeleteAdapter = new DeleteAdapter(database, 1);
      this.bookmarkUpdateAdapter = new RecentStatements(database, 5);
      this.undoRedoUpdateAdapter = new RecentStatements(database, 6);
      this.recentUpdateAdapter = new RecentStatements(database, 7);
      new RecentStatements(database, 0);
      this.conversationUpdateAdapter = new RecentStatements(database, 1);
      new RecentStatements(database, 2);
      new RecentStatements(database, 3);
      this.languageUpdateAdapter = new RecentStatements(database, 4);
   }

   @Override
   public Object saveLanguages(List<LanguageModel> languages, Continuation<? super Unit> continuation) {
      // Runs inside a transaction (true), so a failure partway rolls back the whole list. The
      // write itself is done by ConversationWriteTask kind 1.
      return CoroutinesRoom.execute(this.database, true, new ConversationWriteTask(this, languages, 1), continuation);
   }

   @Override
   public Flow<List<LanguageModel>> getLanguages() {
      // No arguments to bind. The QueryCallable owns the statement from here on and releases it
      // when it is finalized.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM languages_tb ORDER BY conversation_id", 0);
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"languages_tb"}, new QueryCallable(this, statement, 5));
   }

   @Override
   public Object hasLanguages(Continuation<? super Boolean> continuation) {
      // EXISTS yields one row holding 0 or 1, which QueryCallable kind 4 turns into a Boolean.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM languages_tb)", 0);
      // The cancellation signal lets Room abort the query if the calling coroutine is cancelled.
      // Kind 4 releases the statement after its single run.
      return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new QueryCallable(this, statement, 4), continuation);
   }

   /**
    * The history list, newest first: rows still shown in history (history_with_bookmark = 1).
    */
   public Flow<List<RecentModel>> getRecentHistory() {
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM recent_tb WHERE history_with_bookmark = ? ORDER BY recent_id DESC", 1);
      // Placeholder 1 is bound to 1 once here, and every rerun of the Flow reuses this binding.
      statement.bindLong(1, 1L);
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"recent_tb"}, new QueryCallable(this, statement, 1));
   }

   /**
    * The conversation messages in the order they were stored.
    */
   public Flow<List<ConversationModel>> getConversations() {
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM conversation_tb ORDER BY conversation_id", 0);
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"conversation_tb"}, new QueryCallable(this, statement, 3));
   }
}
