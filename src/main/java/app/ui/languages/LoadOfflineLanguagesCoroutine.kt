package app.ui.languages

import android.os.CancellationSignal
import androidx.room.d0_2
import androidx.room.q_2
import com.almefen.translator.translate.all.languages.translator.app.ads2.DbRepositoryImpl
import app.data.dao.QueryCallable
import kotlinx.coroutines.CoroutineScope

// Queries the languages with offlineStatus 2 and passes the result to the callback.
internal class LoadOfflineLanguagesCoroutine(
    private val view: (Any?) -> Unit,
    private val viewModel: LanguageFragmentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException for any DbRepository that is not a DbRepositoryImpl.
        val dao = (viewModel.dbRepository as DbRepositoryImpl).dao
        val query = d0_2.g(0, "select * from languages_tb where offlineStatus=2")
        val cancellationSignal = CancellationSignal()
        val callable = QueryCallable(dao, query, 6)
        val languages = q_2.b(dao.database, cancellationSignal, callable)
        // The callback gets the query result typed as Any?, so the receiver must cast it itself.
        this.view.invoke(languages)
    }
}
