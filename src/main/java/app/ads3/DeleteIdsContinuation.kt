/*
 * Deletes a batch of conversation rows in one Room transaction, reaching the DAO by casting the
 * owner's repository and DAO to their concrete types.
 */
package app.ads3

import app.ads3.LanguageViewModel as ShowNativeAdCallback
import app.ads2.LanguageRepository
import app.data.dao.TranslationDaoImpl
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.ConversationModel

suspend fun deleteIdsContinuation(owner: ShowNativeAdCallback, ids: ArrayList<ConversationModel>) {
    val lr = owner.dbRepository as LanguageRepository
    val dao = lr.appDao as TranslationDaoImpl
    val db = dao.database
    // This fails fast if it is called inside a suspending transaction. The finally block ends the
    // transaction either way, so a throwing delete is rolled back.
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
        dao.conversationDeleteAdapter.handleMultiple(ids)
        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
    }
}
