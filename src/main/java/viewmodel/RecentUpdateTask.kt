/*
 * Writes one recent row's flag in a Room transaction, from a suspend invoke that a coroutine
 * launch calls with its scope.
 */
package viewmodel

import androidx.room.CoroutinesRoom
import app.ads2.LanguageRepository
import app.clipboard.callbacks.TranslationViewModel
import app.data.dao.FlagUpdateTask
import app.data.dao.TranslationDaoImpl
import kotlinx.coroutines.CoroutineScope

/** Marks a bookmarked recent for the bookmark lists (history_with_bookmark = 1). */
class RecentUpdateTask(
    val viewModel: TranslationViewModel,
    val recentID: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Both casts expect the repository to be a LanguageRepository backed by the generated
        // TranslationDaoImpl; any other binding throws ClassCastException.
        val dao = (viewModel.dbRepository as LanguageRepository).appDao as TranslationDaoImpl
        // true makes Room run FlagUpdateTask inside a transaction, and execute suspends until it
        // completes.
        CoroutinesRoom.execute(dao.database, true, FlagUpdateTask(dao, recentID, 1))
    }
}
