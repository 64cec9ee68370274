package app.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads2.AppRepository
import app.ads2.AppRepositoryImpl
import app.ads2.DbRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LangViewModel(private val appRepository: AppRepository, val dbRepository: DbRepository) : ViewModel() {
    private lateinit var getLangList: MutableLiveData<List<String>>
    private val selectedLang = MutableLiveData<String?>(null)
    private var searchQuery = ""


    /**
     * Each call creates a new LiveData, so observers of an earlier call get no later updates. The
     * list is posted from the IO dispatcher.
     */
    fun loadLangList(): MutableLiveData<List<String>> {
        getLangList = MutableLiveData()

        viewModelScope.launch(Dispatchers.IO) {
            getLangList.postValue((appRepository as AppRepositoryImpl).languages.getLanguageList())
        }

        return getLangList
    }

}
