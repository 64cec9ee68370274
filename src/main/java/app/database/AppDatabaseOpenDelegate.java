/*
 * Defines schema version 2 of a Room database with four tables, and tells Room how to create,
 * drop, open and check them. Room's open helper calls createAllTables and then onCreate for a new
 * file. On a version change it calls onPreMigrate, runs the migrations, checks the result with
 * onValidateSchema and then calls onPostMigrate. When it falls back to destructive migration it
 * uses dropAllTables. onOpen runs after either path; it hands the open connection to the owning
 * AppDataBase_Impl and then notifies that object's callbacks.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;

import com.almefen.translator.translate.all.languages.translator.app.data.local.database.AppDataBase_Impl;

import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
   /**
    * The owning database. onOpen stores the live connection on it, and all three callback lists
    * are read from it.
    */
   public final AppDataBase_Impl database;

   public AppDatabaseOpenDelegate(AppDataBase_Impl impl) {
      // The schema version number for the tables described by this delegate.
      super(2);
      this.database = impl;
   }

   @Override
   public final void createAllTables(SupportSQLiteDatabase db) {
      SupportSQLiteDatabase sqliteDb = db;
      // Every column is NOT NULL, so an insert must supply all of them except recent_id, which
      // AUTOINCREMENT fills.
      sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `recent_tb` (`translator_text` TEXT NOT NULL, `translated_text` TEXT NOT NULL, `history_text` INTEGER NOT NULL, `is_bookmark` INTEGER NOT NULL, `from_lang_code` TEXT NOT NULL, `to_lang_code` TEXT NOT NULL, `from_lang_name` TEXT NOT NULL, `to_lang_name` TEXT NOT NULL, `undo_redo` INTEGER NOT NULL, `translated_date` INTEGER NOT NULL, `history_with_bookmark` INTEGER NOT NULL, `recent_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
      sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `conversation_tb` (`fromLangText` TEXT NOT NULL, `toLangText` TEXT NOT NULL, `viewType` INTEGER NOT NULL, `proLangCode` TEXT NOT NULL, `conversation_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
      // locale_languages is the only table keyed by a text column, so a second row with the same
      // languageName conflicts with the first.
      sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `locale_languages` (`languageName` TEXT NOT NULL, `languageStatus` INTEGER NOT NULL, `local` TEXT NOT NULL, PRIMARY KEY(`languageName`))");
      sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `languages_tb` (`countryName` TEXT NOT NULL, `languageName` TEXT NOT NULL, `languageCode` TEXT NOT NULL, `countryFlag` INTEGER NOT NULL, `offlineStatus` INTEGER NOT NULL, `conversation_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
      sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // Row 42 holds the schema identity hash that Room checks when the database opens, so the
      // table definitions and this value must change together. INSERT OR REPLACE overwrites the
      // row if it already exists.
      sqliteDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '461f5900ba9457bc5ec608e629456962')");
   }

   @Override
   public final void dropAllTables(SupportSQLiteDatabase db) {
      SupportSQLiteDatabase sqliteDb = db;
      // Drops the same four tables that createAllTables makes. room_master_table is kept, and its
      // row is overwritten when the tables are created again.
      sqliteDb.execSQL("DROP TABLE IF EXISTS `recent_tb`");
      sqliteDb.execSQL("DROP TABLE IF EXISTS `conversation_tb`");
      sqliteDb.execSQL("DROP TABLE IF EXISTS `locale_languages`");
      sqliteDb.execSQL("DROP TABLE IF EXISTS `languages_tb`");
      // Registered callbacks hear about the destructive migration only after the tables are gone.
      // A null list is skipped.
      List callbacks = AppDataBase_Impl.getCallbacks(this.database);
      if (callbacks != null) {
         Iterator iterator = callbacks.iterator();

         while(iterator.hasNext()) {
            ((RoomDatabase.Callback)iterator.next()).onDestructiveMigration(db);
         }
      }

   }

   @Override
   public final void onCreate(SupportSQLiteDatabase db) {
      // Each registered callback receives the same newly created database, after createAllTables
      // has built the tables.
      List callbacks = AppDataBase_Impl.getCallbacksView(this.database);
      if (callbacks != null) {
         Iterator iterator = callbacks.iterator();

         while(iterator.hasNext()) {
            ((RoomDatabase.Callback)iterator.next()).onCreate(db);
         }
      }

   }

   @Override
   public final void onOpen(SupportSQLiteDatabase db) {
      SupportSQLiteDatabase sqliteDb = db;
      // The connection is stored before the invalidation tracker is set up and before any callback
      // runs. Both steps can then reach the database through the owning object.
      AppDataBase_Impl.setDatabase(this.database, sqliteDb);
      this.database.internalInitInvalidationTracker(db);
      List callbacks = AppDataBase_Impl.getCallbacksList(this.database);
      if (callbacks != null) {
         Iterator iterator = callbacks.iterator();

         while(iterator.hasNext()) {
            ((RoomDatabase.Callback)iterator.next()).onOpen(db);
         }
      }

   }

   @Override
   public final void onPostMigrate(SupportSQLiteDatabase db) {
   }

   @Override
   public final void onPreMigrate(SupportSQLiteDatabase db) {
      // Removes Room's FTS content sync triggers before any migration step changes the tables.
      DBUtil.dropFtsSyncTriggers(db);
   }

   @Override
   public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
      // Each Column gives the name, the SQL type, the NOT NULL flag, the primary key position (0
      // means not in the key, 1 means the first key column), the default value and a source flag.
      // These must mirror the matching CREATE TABLE statement exactly.
      HashMap<String, Column> columns = new HashMap<>(12);
      columns.put("translator_text", new Column("translator_text", "TEXT", true, 0, (String)null, 1));
      columns.put("translated_text", new Column("translated_text", "TEXT", true, 0, (String)null, 1));
      columns.put("history_text", new Column("history_text", "INTEGER", true, 0, (String)null, 1));
      columns.put("is_bookmark", new Column("is_bookmark", "INTEGER", true, 0, (String)null, 1));
      columns.put("from_lang_code", new Column("from_lang_code", "TEXT", true, 0, (String)null, 1));
      columns.put("to_lang_code", new Column("to_lang_code", "TEXT", true, 0, (String)null, 1));
      columns.put("from_lang_name", new Column("from_lang_name", "TEXT", true, 0, (String)null, 1));
      columns.put("to_lang_name", new Column("to_lang_name", "TEXT", true, 0, (String)null, 1));
      columns.put("undo_redo", new Column("undo_redo", "INTEGER", true, 0, (String)null, 1));
      columns.put("translated_date", new Column("translated_date", "INTEGER", true, 0, (String)null, 1));
      columns.put("history_with_bookmark", new Column("history_with_bookmark", "INTEGER", true, 0, (String)null, 1));
      columns.put("recent_id", new Column("recent_id", "INTEGER", true, 1, (String)null, 1));
      HashSet<ForeignKey> foreignKeys = new HashSet<>(0);
      HashSet<Index> indices = new HashSet<>(0);
      TableInfo expected = new TableInfo("recent_tb", columns, foreignKeys, indices);
      // TableInfo.read builds the same description from the live table in the file, so equals
      // compares the declared schema with the actual one.
      TableInfo found = TableInfo.read(db, "recent_tb");
      // The first table that does not match stops the check. Its message prints both the expected
      // and the found layout, so the mismatch can be traced to a missing or wrong migration.
      if (!expected.equals(found)) {
         return new RoomOpenHelper.ValidationResult(false, "recent_tb(com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel).\n Expected:\n" + expected + "\n Found:\n" + found);
      } else {
         // The tables are checked in the same order in which createAllTables creates them.
         columns = new HashMap<>(5);
         columns.put("fromLangText", new Column("fromLangText", "TEXT", true, 0, (String)null, 1));
         columns.put("toLangText", new Column("toLangText", "TEXT", true, 0, (String)null, 1));
         columns.put("viewType", new Column("viewType", "INTEGER", true, 0, (String)null, 1));
         columns.put("proLangCode", new Column("proLangCode", "TEXT", true, 0, (String)null, 1));
         columns.put("conversation_id", new Column("conversation_id", "INTEGER", true, 1, (String)null, 1));
         foreignKeys = new HashSet<>(0);
         indices = new HashSet<>(0);
         expected = new TableInfo("conversation_tb", columns, foreignKeys, indices);
         found = TableInfo.read(db, "conversation_tb");
         if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, "conversation_tb(com.almefen.translator.translate.all.languages.translator.app.data.local.models.ConversationModel).\n Expected:\n" + expected + "\n Found:\n" + found);
         } else {
            columns = new HashMap<>(3);
            // languageName has key position 1, which matches its PRIMARY KEY clause; the other two
            // columns have 0.
            columns.put("languageName", new Column("languageName", "TEXT", true, 1, (String)null, 1));
            columns.put("languageStatus", new Column("languageStatus", "INTEGER", true, 0, (String)null, 1));
            columns.put("local", new Column("local", "TEXT", true, 0, (String)null, 1));
            foreignKeys = new HashSet<>(0);
            indices = new HashSet<>(0);
            expected = new TableInfo("locale_languages", columns, foreignKeys, indices);
            found = TableInfo.read(db, "locale_languages");
            if (!expected.equals(found)) {
               return new RoomOpenHelper.ValidationResult(false, "locale_languages(com.almefen.translator.translate.all.languages.translator.app.data.local.models.LocalesModel).\n Expected:\n" + expected + "\n Found:\n" + found);
            } else {
               columns = new HashMap<>(6);
               columns.put("countryName", new Column("countryName", "TEXT", true, 0, (String)null, 1));
               columns.put("languageName", new Column("languageName", "TEXT", true, 0, (String)null, 1));
               columns.put("languageCode", new Column("languageCode", "TEXT", true, 0, (String)null, 1));
               columns.put("countryFlag", new Column("countryFlag", "INTEGER", true, 0, (String)null, 1));
               columns.put("offlineStatus", new Column("offlineStatus", "INTEGER", true, 0, (String)null, 1));
               // Here conversation_id is the AUTOINCREMENT key of languages_tb. It is a separate
               // column from the one with the same name in conversation_tb.
               columns.put("conversation_id", new Column("conversation_id", "INTEGER", true, 1, (String)null, 1));
               foreignKeys = new HashSet<>(0);
               indices = new HashSet<>(0);
               expected = new TableInfo("languages_tb", columns, foreignKeys, indices);
               found = TableInfo.read(db, "languages_tb");
               // Reaching this point means the first three tables matched. A true result with a
               // null message lets the open go on, and a false one reports languages_tb.
               return !expected.equals(found) ? new RoomOpenHelper.ValidationResult(false, "languages_tb(com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel).\n Expected:\n" + expected + "\n Found:\n" + found) : new RoomOpenHelper.ValidationResult(true, (String)null);
            }
         }
      }
   }
}
