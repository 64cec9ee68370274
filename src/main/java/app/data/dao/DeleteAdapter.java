/*
 * Supplies Room with a DELETE statement and its single bound key for one of two tables, chosen
 * once by kind: 0 deletes recent rows by recent_id, and any other value deletes conversation rows
 * by conversation_id.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.almefen.translator.translate.all.languages.translator.app.data.local.models.ConversationModel;
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteAdapter extends EntityDeletionOrUpdateAdapter {
   public final int kind;

   public DeleteAdapter(RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
   }

   /**
    * Fills placeholder 1 with the entity's id. The entity must be the model type that matches
    * kind, or the cast throws.
    */
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      switch(this.kind) {
      case 0:
         statement.bindLong(1, ((RecentModel)entity).getRecentID());
         break;
      default:
         statement.bindLong(1, ((ConversationModel)entity).getConversationID());
      }

   }

   public final String createQuery() {
      switch(this.kind) {
      case 0:
         return "DELETE FROM `recent_tb` WHERE `recent_id` = ?";
      default:
         return "DELETE FROM `conversation_tb` WHERE `conversation_id` = ?";
      }
   }
}
