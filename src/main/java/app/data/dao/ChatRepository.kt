package app.data.dao

import androidx.room.Dao
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel
import kotlinx.coroutines.flow.Flow

/**
 * The app's Room DAO. TranslationDaoImpl implements it; writes and the other reads go through its
 * tasks and QueryCallable.
 */
@Dao
interface ChatRepository {
    /** Inserts every language row of the list in one transaction. */
    suspend fun saveLanguages(languages: List<LanguageModel>)

    /** All rows of languages_tb in insertion order, emitted again on every change to the table. */
    fun getLanguages(): Flow<List<LanguageModel>>

    /** Whether languages_tb holds any row. */
    suspend fun hasLanguages(): Boolean
}
