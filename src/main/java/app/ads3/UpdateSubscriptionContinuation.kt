/*
 * Runs BookmarkUpdateTask with sub, ts and param inside a Room transaction.
 */
package app.ads3

import androidx.room.CoroutinesRoom
import app.ads3.LanguageViewModel as ShowNativeAdCallback
import app.ads2.LanguageRepository
import app.data.dao.BookmarkUpdateTask
import app.data.dao.TranslationDaoImpl

suspend fun updateSubscriptionContinuation(owner: ShowNativeAdCallback, param: Int, ts: Long, sub: Boolean) {
    val lr = owner.dbRepository as LanguageRepository
    val dao = lr.appDao as TranslationDaoImpl
    // The arguments reach the task in a different order from the signature: sub, ts, then param.
    val task = BookmarkUpdateTask(dao, sub, ts, param)
    CoroutinesRoom.execute(dao.database, true, task)
}
