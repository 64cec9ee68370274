package app.ui.languages

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.ads2.LanguageRepository
import app.data.dao.TranslationDaoImpl
import app.data.dao.QueryCallable
import kotlinx.coroutines.CoroutineScope

// Queries the languages with offlineStatus 2 and passes the result to the callback.
internal class LoadOfflineLanguagesCoroutine(
    private val view: (Any?) -> Unit,
    private val viewModel: LanguageFragmentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException for any DbRepository that is not a LanguageRepository.
        val dao = (viewModel.dbRepository as LanguageRepository).appDao as TranslationDaoImpl
        val query = RoomSQLiteQuery.acquire("select * from languages_tb where offlineStatus=2", 0)
        val cancellationSignal = CancellationSignal()
        val callable = QueryCallable(dao, query, 6)
        val languages = CoroutinesRoom.execute(dao.database, false, cancellationSignal, callable)
        // The callback gets the query result typed as Any?, so the receiver must cast it itself.
        this.view.invoke(languages)
    }
}
