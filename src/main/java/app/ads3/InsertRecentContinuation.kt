/*
 * Writes one RecentModel through RecentWriteTask inside a Room transaction.
 */
package app.ads3

import androidx.room.CoroutinesRoom
import app.ads3.LanguageViewModel as ShowNativeAdCallback
import app.ads2.LanguageRepository
import app.data.dao.RecentWriteTask
import app.data.dao.TranslationDaoImpl
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel

suspend fun insertRecentContinuation(owner: ShowNativeAdCallback, m: RecentModel) {
    // The DAO is reached through casts to LanguageRepository and TranslationDaoImpl. Any other
    // implementation throws ClassCastException before a write starts.
    val lr = owner.dbRepository as LanguageRepository
    val dao = lr.appDao as TranslationDaoImpl
    val task = RecentWriteTask(dao, m, 0)
    CoroutinesRoom.execute(dao.database, true, task)
}
