package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import sqlite.SqlStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds status, then name, in the order of statusStatement's placeholders.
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
        SharedSQLiteStatement sharedStatement = translationDaoImpl.statusStatement;
        RoomDatabase database = translationDaoImpl.database;
        // Released in the outer finally even if the transaction fails. The update's row count is
        // discarded.
        SqlStatement acquire = sharedStatement.acquire();
        acquire.bindLong(1, this.status);
        acquire.bindString(2, this.name);
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(acquire);
        }
    }
}
