package app.favorites

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.favoriteFragment.FavoriteFragment
import app.data.dao.QueryCallable
import app.data.dao.TranslationDaoImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel
import app.ads2.LanguageRepository

/**
 * Loads and monitors a flow of RecentModel items flagged as favorites from the Dao.
 *
 * Retrieves the historyViewModel, obtains the DbRepository from it, and casts it to reach the TranslationDaoImpl.
 * Builds a query selecting records from "recent_tb" where is_bookmark equals 1, ordered by recent_id in
 * descending order, observes it on the "recent_tb" table and collects the results with FavouritesListCollector
 * to update the Favorites screen.
 */
class BookmarkedRecentsLoader(val fragment: FavoriteFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * collect suspends until the flow ends or the scope is cancelled. Each change to recent_tb
     * re-runs the query and rebuilds the screen.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Both casts throw ClassCastException if the view model holds another repository type or
        // the repository holds another DAO type.
        val repository = fragment.historyViewModel.dbRepository as LanguageRepository
        val dao = repository.appDao as TranslationDaoImpl
        val query = RoomSQLiteQuery.acquire("select * from recent_tb where is_bookmark=? ORDER BY recent_id DESC", 1)
        query.bindLong(1, 1)
        // Lists recent_tb, the table the query reads, so changes to it trigger new emissions.
        val tables = arrayOf("recent_tb")
        val callable = QueryCallable(dao, query, 0)
        @Suppress("UNCHECKED_CAST")
        (CoroutinesRoom.createFlow(dao.database, false, tables, callable) as Flow<List<RecentModel>>)
            .collect(FavouritesListCollector(fragment))
    }
}
