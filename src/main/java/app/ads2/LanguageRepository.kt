/*
 * Bridges a language catalog and the chat DAO: saveLanguages copies the catalog's list into the
 * DAO, while getLanguages and hasLanguages read back what the DAO holds.
 */
package app.ads2

import app.ads4.LanguageCatalog
import app.data.dao.ChatRepository
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel
import kotlinx.coroutines.flow.Flow

class LanguageRepository(
    private val languages: LanguageCatalog,
    val appDao: ChatRepository
) : DbRepository {

    override suspend fun saveLanguages() {
        appDao.saveLanguages(languages.getLanguages())
    }

    override fun getLanguages(): Flow<List<LanguageModel>> {
        return appDao.getLanguages()
    }

    override suspend fun hasLanguages(): Boolean {
        return appDao.hasLanguages()
    }
}
