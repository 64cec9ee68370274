/*
 * Supplies the SQL text for reusable update and delete statements, one instance per queryType.
 * SharedSQLiteStatement asks createQuery for the text when it compiles the statement and then
 * reuses the compiled form. Values 0 through 6 each pick one fixed statement, and any other value
 * falls to the undo_redo update.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RecentStatements extends SharedSQLiteStatement {

    public final int queryType;

    /**
     * The type is fixed for the instance's life, so each statement text needs its own instance.
     */
    public RecentStatements(RoomDatabase database, int i) {
        super(database);
        this.queryType = i;
    }

    @Override
    public final String createQuery() {
        switch (this.queryType) {
            case 0:
                // No WHERE clause, so every row of conversation_tb is removed.
                return "delete  from conversation_tb";
            case 1:
                // The three placeholders are bound in order: is_bookmark, history_text, then the
                // translated_text that picks the rows.
                return "UPDATE recent_tb SET is_bookmark=?,history_text =? where translated_text=?";
            case 2:
                return "UPDATE locale_languages SET languageStatus =? where languageName=?";
            case 3:
                // Has no placeholders; it resets every row whose status is 1 to 0.
                return "UPDATE locale_languages SET  languageStatus =0 where languageStatus=1";
            case 4:
                return "UPDATE languages_tb SET offlineStatus=? where languageCode=?";
            case 5:
                return "UPDATE recent_tb SET is_bookmark =? , history_text =?  where recent_id=?";
            case 6:
                return "UPDATE recent_tb SET history_with_bookmark = ? WHERE recent_id = ?";
            // Reached by 7 and by any value outside 0 through 6.
            default:
                return "UPDATE recent_tb SET undo_redo =? where recent_id=?";
        }
    }
}
