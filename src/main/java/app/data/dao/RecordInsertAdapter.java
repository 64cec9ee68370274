/*
 * Binds entity fields and supplies the INSERT SQL for four tables, chosen by the type given at
 * construction: 0 recent, 1 conversation, 2 locale, and any other value the languages table.
 * Room's EntityInsertionAdapter compiles createQuery's text and calls bind once per entity. Each
 * bind branch must therefore fill placeholders in the same order as its query's column list, and
 * callers must pass the entity class that matches the type.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.almefen.translator.translate.all.languages.translator.app.data.local.models.ConversationModel;
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel;
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel;

import app.model.LocalesModel;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class RecordInsertAdapter extends EntityInsertionAdapter {

    public final int type;

    /**
     * Passing an entity of a different class than the type expects fails with ClassCastException
     * inside bind.
     */
    public RecordInsertAdapter(RoomDatabase database, int i) {
        super(database);
        this.type = i;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        switch (this.type) {
            case 0:
                RecentModel entity = (RecentModel) value;
                statement.bindString(1, entity.getTranslatorText());
                statement.bindString(2, entity.getTranslatedText());
                statement.bindLong(3, entity.getFavourite());
                // SQLite has no boolean type, so the flag is stored as 1 or 0.
                statement.bindLong(4, entity.isBookMark() ? 1L : 0L);
                statement.bindString(5, entity.getFromLangCode());
                statement.bindString(6, entity.getToLangCode());
                statement.bindString(7, entity.getFromLangName());
                statement.bindString(8, entity.getToLangName());
                statement.bindLong(9, entity.getUndoRedo());
                statement.bindLong(10, entity.getTranslatedDate());
                statement.bindLong(11, entity.getHistoryStatus());
                // The id fills the last placeholder, wrapped in nullif(?, 0). An id of 0 is
                // inserted as NULL so the database can choose the key, while an id of 7 is
                // inserted as 7.
                statement.bindLong(12, entity.getRecentID());
                break;
            case 1:
                ConversationModel entity2 = (ConversationModel) value;
                statement.bindString(1, entity2.getFromLangText());
                statement.bindString(2, entity2.getToLangText());
                statement.bindLong(3, entity2.getViewType());
                statement.bindString(4, entity2.getProLangCode());
                // Same nullif rule: a conversation id of 0 goes in as NULL.
                statement.bindLong(5, entity2.getConversationID());
                break;
            case 2:
                LocalesModel entity3 = (LocalesModel) value;
                statement.bindString(1, entity3.getLanguageName());
                // Selection flag stored as 1 or 0.
                statement.bindLong(2, entity3.getSelectedLanguage() ? 1L : 0L);
                statement.bindString(3, entity3.getLocal());
                break;
            default:
                // Reached by type 3 and by any value outside 0 through 2.
                LanguageModel entity4 = (LanguageModel) value;
                statement.bindString(1, entity4.getCountryName());
                statement.bindString(2, entity4.getLanguageName());
                statement.bindString(3, entity4.getLanguageCode());
                statement.bindLong(4, entity4.getCountryFlag());
                statement.bindLong(5, entity4.getOfflineStatus());
                statement.bindLong(6, entity4.getLangID());
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                // OR ABORT makes a constraint conflict abort the statement and throw. The
                // enclosing transaction then sees the exception.
                return "INSERT OR ABORT INTO `recent_tb` (`translator_text`,`translated_text`,`history_text`,`is_bookmark`,`from_lang_code`,`to_lang_code`,`from_lang_name`,`to_lang_name`,`undo_redo`,`translated_date`,`history_with_bookmark`,`recent_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            case 1:
                return "INSERT OR ABORT INTO `conversation_tb` (`fromLangText`,`toLangText`,`viewType`,`proLangCode`,`conversation_id`) VALUES (?,?,?,?,nullif(?, 0))";
            case 2:
                // OR IGNORE skips a conflicting row silently instead of throwing, so inserting a
                // duplicate leaves the stored row as it was.
                return "INSERT OR IGNORE INTO `locale_languages` (`languageName`,`languageStatus`,`local`) VALUES (?,?,?)";
            default:
                return "INSERT OR ABORT INTO `languages_tb` (`countryName`,`languageName`,`languageCode`,`countryFlag`,`offlineStatus`,`conversation_id`) VALUES (?,?,?,?,?,nullif(?, 0))";
        }
    }
}
