package app.data.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

/**
 * Holds one prepared adapter per write statement, all bound to the same database. Reads go through
 * QueryCallable with this DAO.
 */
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
   public final RoomDatabase database;

   /**
    * The kind numbers pick the statement each adapter prepares and must match the switch inside
    * that adapter class. For example, DeleteAdapter 0 targets recent_tb and 1 targets
    * conversation_tb.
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
}
