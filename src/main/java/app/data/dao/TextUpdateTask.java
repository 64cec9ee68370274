/*
 * Runs one three-value update through the DAO's shared conversationUpdateAdapter statement inside
 * a transaction and returns Unit. The values go in order: a flag stored as 1 or 0, a long, and the
 * text that selects the rows. The statement is acquired before the transaction and released in an
 * outer finally.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TextUpdateTask implements Callable {

    public final TranslationDaoImpl dao;

    public final boolean bookmarked;

    public final long historyValue;

    /**
     * Bound last, as a string, so it fills the third placeholder.
     */
    public final String text;

    public TextUpdateTask(TranslationDaoImpl translationDaoImpl, boolean z2, long j, String str) {
        this.dao = translationDaoImpl;
        this.bookmarked = z2;
        this.historyValue = j;
        this.text = str;
    }

    @Override
    public final Object call() {
        TranslationDaoImpl translationDaoImpl = this.dao;
        SharedSQLiteStatement sharedStatement = translationDaoImpl.conversationUpdateAdapter;
        RoomDatabase database = translationDaoImpl.database;
        SupportSQLiteStatement acquire = sharedStatement.acquire();
        acquire.bindLong(1, this.bookmarked ? 1L : 0L);
        acquire.bindLong(2, this.historyValue);
        acquire.bindString(3, this.text);
        try {
            database.beginTransaction();
            try {
                // The row count is ignored, so text that matches no row is not reported.
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // Without the success mark, this rolls the update back.
                database.endTransaction();
            }
        } finally {
            // Frees the shared statement even if the update throws.
            sharedStatement.release(acquire);
        }
    }
}
