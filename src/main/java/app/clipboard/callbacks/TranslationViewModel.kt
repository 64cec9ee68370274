package app.clipboard.callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import app.ads2.AppRepository
import app.ads2.DbRepository
import app.ads2.LanguageRepository
import app.ads2.ListenerHolder
import app.ads2.NetworkRepository
import app.data.dao.StringUpdateTask
import app.data.dao.TranslationDaoImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TranslationViewModel(
    appRepository: AppRepository,
    val offlineLanguagesRepository: ListenerHolder,
    val dbRepository: DbRepository,
    val networkRepository: NetworkRepository
) : ViewModel() {


    /**
     * Both hold (result, language) pairs. LanguageResultLambda mode 1 feeds primaryResult and mode
     * 0 feeds secondaryResult.
     */
    var primaryResult = MutableLiveData<Pair<String, String>>()
    var secondaryResult = MutableLiveData<Pair<String, String>>()

    fun saveLanguage(value: Int, langCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Assumes the concrete repository and DAO types; any other implementation throws
            // ClassCastException on the IO thread.
            val dao = (dbRepository as LanguageRepository).appDao as TranslationDaoImpl
            // The second argument runs the update inside a Room transaction.
            CoroutinesRoom.execute(dao.database, true, StringUpdateTask(dao, value, langCode))
        }
    }
}
