/*
 * Runs StringUpdateTask with the given number and text inside a Room transaction. It returns Unit,
 * so no query result reaches the caller.
 */
package app.ads3

import androidx.room.CoroutinesRoom
import app.ads.ShowNativeAdCallback
import app.ads2.LanguageRepository
import app.data.dao.StringUpdateTask
import app.data.dao.TranslationDaoImpl

suspend fun queryByKeyContinuation(owner: ShowNativeAdCallback, param: Int, text: String) {
    val lr = owner.dbRepository as LanguageRepository
    val dao = lr.appDao as TranslationDaoImpl
    val txt = text
    val pos = param
    // The number goes first and the text second, as StringUpdateTask takes them.
    val task = StringUpdateTask(dao, pos, txt)
    CoroutinesRoom.execute(dao.database, true, task)
}
