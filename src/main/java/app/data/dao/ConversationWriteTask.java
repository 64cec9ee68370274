/*
 * Inserts either one conversation row or a batch of language rows inside a transaction, chosen by
 * type, and returns Unit. Each branch casts the payload unchecked inside its try. A mismatched
 * payload therefore throws ClassCastException before anything is written, and the finally still
 * ends the transaction, rolling it back.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import com.almefen.translator.translate.all.languages.translator.app.data.local.models.ConversationModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * For type 0, payload must be a ConversationModel. For any other type it must be an ArrayList of
 * LanguageModel.
 */
public final class ConversationWriteTask implements Callable {

    public final int type;

    public final TranslationDaoImpl dao;

    public final Object payload;

    public ConversationWriteTask(TranslationDaoImpl translationDaoImpl, Object obj, int i) {
        this.type = i;
        this.dao = translationDaoImpl;
        this.payload = obj;
    }

    @Override
    public final Object call() {
        // Only 0 selects the conversation insert; 1, 2 or -1 all take the language branch.
        switch (this.type) {
            case 0:
                TranslationDaoImpl translationDaoImpl = this.dao;
                RoomDatabase database = translationDaoImpl.database;
                database.beginTransaction();
                try {
                    // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls back.
                    translationDaoImpl.conversationInsertAdapter.insert((ConversationModel) this.payload);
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
                    // The whole list is inserted under one transaction, so a failure on any
                    // element rolls back every row of the batch.
                    translationDaoImpl2.languageInsertAdapter.insert((ArrayList) this.payload);
                    database2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database2.endTransaction();
                }
        }
    }
}
