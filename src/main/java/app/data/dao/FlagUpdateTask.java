/*
 * Binds a fixed flag value and a row id to the DAO's shared undoRedoUpdateAdapter statement and
 * runs it in a transaction, returning Unit. The two branches differ only in the first bound value.
 * Both acquire the statement before the transaction and release it in an outer finally, so it goes
 * back to the shared slot even when executing or committing throws.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Type 1 sets the history_with_bookmark flag to 1. Any other type sets it to 0 through the same
 * statement.
 */
public final class FlagUpdateTask implements Callable {

    public final int type;

    public final TranslationDaoImpl dao;

    public final int targetId;

    /**
     * Parameter order is id before type, unlike the field order. For example, new
     * FlagUpdateTask(dao, 42, 1) writes 1 for row 42, and new FlagUpdateTask(dao, 42, 0) writes 0.
     */
    public FlagUpdateTask(TranslationDaoImpl translationDaoImpl, int i, int i2) {
        this.type = i2;
        this.dao = translationDaoImpl;
        this.targetId = i;
    }

    @Override
    public final Object call() {
        // Only 1 writes the value 1; 0, 2 or any other type falls to the default and writes 0.
        switch (this.type) {
            case 1:
                TranslationDaoImpl translationDaoImpl = this.dao;
                SharedSQLiteStatement sharedStatement = translationDaoImpl.undoRedoUpdateAdapter;
                RoomDatabase database = translationDaoImpl.database;
                SupportSQLiteStatement acquire = sharedStatement.acquire();
                acquire.bindLong(1, 1L);
                // The row id fills the second placeholder, after the value.
                acquire.bindLong(2, this.targetId);
                try {
                    database.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        // Skipping this mark on an exception makes endTransaction roll the update
                        // back.
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Returns the single shared statement, so later tasks using the same adapter
                    // can acquire it again.
                    sharedStatement.release(acquire);
                }
            default:
                TranslationDaoImpl translationDaoImpl2 = this.dao;
                SharedSQLiteStatement sharedStatement2 = translationDaoImpl2.undoRedoUpdateAdapter;
                RoomDatabase database2 = translationDaoImpl2.database;
                SupportSQLiteStatement acquire2 = sharedStatement2.acquire();
                // Same statement as the first branch, with 0 in place of 1.
                acquire2.bindLong(1, 0L);
                acquire2.bindLong(2, this.targetId);
                try {
                    database2.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        database2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database2.endTransaction();
                    }
                } finally {
                    // Released here as well, so the default path also frees the shared statement.
                    sharedStatement2.release(acquire2);
                }
        }
    }
}
