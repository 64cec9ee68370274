/*
 * Writes an integer status to rows matched by a name through the DAO's shared
 * languageUpdateAdapter statement, in one transaction, returning Unit.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds status, then name, in the order of languageUpdateAdapter's placeholders.
 */
public final class StringUpdateTask implements Callable {

    public final TranslationDaoImpl dao;

    public final int status;

    public final String name;

    public StringUpdateTask(TranslationDaoImpl translationDaoImpl, int i, String str) {
        this.dao = translationDaoImpl;
        this.status = i;
        this.name = str;
    }

    @Override
    public final Object call() {
        TranslationDaoImpl translationDaoImpl = this.dao;
        SharedSQLiteStatement sharedStatement = translationDaoImpl.languageUpdateAdapter;
        RoomDatabase database = translationDaoImpl.database;
        // Acquire hands out the single compiled statement, which must be released in the finally
        // below.
        SupportSQLiteStatement acquire = sharedStatement.acquire();
        acquire.bindLong(1, this.status);
        acquire.bindString(2, this.name);
        try {
            database.beginTransaction();
            try {
                // The affected-row count is discarded, so a name matching no row completes without
                // error.
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // Commits if the success mark was set, otherwise rolls back.
                database.endTransaction();
            }
        } finally {
            // Release runs even when the transaction throws, returning the statement for the next
            // acquire.
            sharedStatement.release(acquire);
        }
    }
}
