package app.ui.languages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import app.ads2.DbRepository
import app.ads2.LanguageRepository
import app.ads2.ListenerHolder
import app.data.dao.StringUpdateTask
import app.data.dao.TranslationDaoImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds only repositories; LoadOfflineLanguagesCoroutine requires dbRepository to be a
 * DbRepositoryImpl.
 */
class LanguageFragmentViewModel(
    val dbRepository: DbRepository,
    val offlineLanguagesRepository: ListenerHolder
) : ViewModel() {

    /** Set when a language is picked, while the choice is being stored. */
    val isLoading = MutableLiveData<Boolean>()

    /**
     * Stores a language's offline state in languages_tb: 0 downloadable, 1 downloaded, 2 being
     * downloaded. The language list follows the table.
     */
    fun updateLangListFrame(frame: Int, languageCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val dao = (dbRepository as LanguageRepository).appDao as TranslationDaoImpl
            CoroutinesRoom.execute(dao.database, true, StringUpdateTask(dao, frame, languageCode))
        }
    }

    /** Downloads the language's model unless it is there already; reports "Success" or "Failed". */
    fun checkAndDownloadModel(languageCode: String, callback: (String) -> Unit) {
        offlineLanguagesRepository.isModelDownloaded(languageCode) { downloaded ->
            if (downloaded) callback("Success")
            else offlineLanguagesRepository.downloadModel(languageCode) { callback(if (it) "Success" else "Failed") }
        }
    }
}
