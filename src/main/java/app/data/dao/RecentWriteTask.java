/*
 * Inserts or deletes one RecentModel row inside a transaction, chosen by type. The insert branch
 * returns Unit, while the delete branch returns the number of rows removed. Callers therefore get
 * a different result type depending on type.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Type 0 inserts the model. Any other value deletes it by recent_id instead.
 */
public final class RecentWriteTask implements Callable {

    public final int type;

    public final TranslationDaoImpl dao;

    public final RecentModel model;

    public RecentWriteTask(TranslationDaoImpl translationDaoImpl, RecentModel recentModel, int i) {
        this.type = i;
        this.dao = translationDaoImpl;
        this.model = recentModel;
    }

    @Override
    public final Object call() {
        // Only 0 inserts; 1, -1 or any other value deletes.
        switch (this.type) {
            case 0:
                TranslationDaoImpl translationDaoImpl = this.dao;
                RoomDatabase database = translationDaoImpl.database;
                database.beginTransaction();
                try {
                    // If the insert throws, the commit mark is skipped and endTransaction rolls
                    // back.
                    translationDaoImpl.recentInsertAdapter.insert(this.model);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            default:
                TranslationDaoImpl translationDaoImpl2 = this.dao;
                RoomDatabase database2 = translationDaoImpl2.database;
                database2.beginTransaction();
                try {
                    // handle returns the count of rows affected, which is 0 when no stored row
                    // matches the model.
                    int handle = translationDaoImpl2.recentDeleteAdapter.handle(this.model);
                    database2.setTransactionSuccessful();
                    // The int is boxed to an Integer because call returns Object.
                    return handle;
                } finally {
                    database2.endTransaction();
                }
        }
    }
}
