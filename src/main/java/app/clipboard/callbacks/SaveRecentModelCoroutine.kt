package app.clipboard.callbacks

import app.ads2.LanguageRepository
import app.data.dao.RecentWriteTask
import app.data.dao.TranslationDaoImpl
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel

/**
 * Coroutine body for saving a RecentModel to Room.
 */
suspend fun saveRecentModel(viewModel: TranslationViewModel, model: RecentModel) {
    // Both casts assume the concrete repository and DAO types. Any other implementation throws
    // ClassCastException here.
    val dao = (viewModel.dbRepository as LanguageRepository).dao as TranslationDaoImpl
    androidx.room.q_2.c(dao.database, RecentWriteTask(dao, model, 0))
}
