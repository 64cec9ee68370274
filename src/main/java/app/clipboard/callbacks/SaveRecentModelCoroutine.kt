/*
 * Writes a RecentModel through Room from a coroutine, suspending until the write task has run.
 */
package app.clipboard.callbacks

import androidx.room.CoroutinesRoom
import app.ads2.LanguageRepository
import app.data.dao.RecentWriteTask
import app.data.dao.TranslationDaoImpl
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel

/**
 * Coroutine body for saving a RecentModel to Room.
 */
suspend fun saveRecentModel(viewModel: TranslationViewModel, model: RecentModel) {
    val dao = (viewModel.dbRepository as LanguageRepository).appDao as TranslationDaoImpl
    // The task runs inside a database transaction; the casts above throw ClassCastException if the
    // repository or DAO is another type.
    CoroutinesRoom.execute(dao.database, true, RecentWriteTask(dao, model, 0))
}
