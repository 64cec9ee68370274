package app.ads2

import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel
import kotlinx.coroutines.flow.Flow

/** The stored language list: seeded once from the catalog, then observed. */
interface DbRepository {
    suspend fun saveLanguages()

    fun getLanguages(): Flow<List<LanguageModel>>

    suspend fun hasLanguages(): Boolean
}
