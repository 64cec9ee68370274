/*
 * Runs one update through the DAO's shared bookmarkUpdateAdapter statement inside a transaction
 * and returns Unit. call acquires the compiled statement, binds the three values, executes,
 * commits, and releases the statement in an outer finally.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds bookmarked as 1 or 0, then historyValue, then recentId, in the order of
 * bookmarkUpdateAdapter's placeholders.
 */
public final class BookmarkUpdateTask implements Callable {

    public final TranslationDaoImpl dao;

    public final boolean bookmarked;

    public final long historyValue;

    public final int recentId;

    public BookmarkUpdateTask(TranslationDaoImpl translationDaoImpl, boolean z2, long j, int i) {
        this.dao = translationDaoImpl;
        this.bookmarked = z2;
        this.historyValue = j;
        this.recentId = i;
    }

    @Override
    public final Object call() {
        TranslationDaoImpl translationDaoImpl = this.dao;
        SharedSQLiteStatement sharedStatement = translationDaoImpl.bookmarkUpdateAdapter;
        RoomDatabase database = translationDaoImpl.database;
        // Acquiring hands out the DAO's single compiled statement, so it must be released before
        // another task can reuse it.
        SupportSQLiteStatement acquire = sharedStatement.acquire();
        acquire.bindLong(1, this.bookmarked ? 1L : 0L);
        acquire.bindLong(2, this.historyValue);
        acquire.bindLong(3, this.recentId);
        try {
            // The transaction begins inside the outer try, so the statement is released even if
            // beginning, executing or ending throws.
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Without this mark, endTransaction rolls the update back.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Releasing clears the bindings and returns the statement to the shared slot for the
            // next acquire.
            sharedStatement.release(acquire);
        }
    }
}
