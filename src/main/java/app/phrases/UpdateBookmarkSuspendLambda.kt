/*
 * Runs a bookmark update against the Room database in a transaction, passing the bookmark flag,
 * time and source text to a TextUpdateTask built on the view model's DAO.
 */
package app.phrases

import androidx.room.CoroutinesRoom
import app.ads2.LanguageRepository
import app.data.dao.TextUpdateTask
import app.data.dao.TranslationDaoImpl
import kotlinx.coroutines.CoroutineScope

class UpdateBookmarkSuspendLambda(
    val translateViewModel: PhrasesViewModel,
    val bookmarkTime: Long,
    val isBookmark: Boolean,
    val withBookmarkSource: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if the repository or DAO is another type.
        val dao = (translateViewModel.dbRepository as LanguageRepository).appDao as TranslationDaoImpl
        // The true argument makes Room wrap the task in a database transaction.
        CoroutinesRoom.execute(
            dao.database, true, TextUpdateTask(dao, isBookmark, bookmarkTime, withBookmarkSource)
        )
    }
}
