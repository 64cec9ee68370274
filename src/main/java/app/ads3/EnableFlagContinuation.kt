/*
 * Runs FlagUpdateTask with 1 as its last argument for the given number, inside a Room transaction.
 */
package app.ads3

import androidx.room.CoroutinesRoom
import app.ads.ShowNativeAdCallback
import app.ads2.LanguageRepository
import app.data.dao.FlagUpdateTask
import app.data.dao.TranslationDaoImpl

suspend fun enableFlagContinuation(owner: ShowNativeAdCallback, param: Int) {
    val lr = owner.dbRepository as LanguageRepository
    val dao = lr.appDao as TranslationDaoImpl
    val m = param
    // The 1 is the only difference from disableFlagContinuation, which passes 0.
    val task = FlagUpdateTask(dao, m, 1)
    CoroutinesRoom.execute(dao.database, true, task)
}
