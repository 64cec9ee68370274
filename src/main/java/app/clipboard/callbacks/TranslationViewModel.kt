package app.clipboard.callbacks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.dao.BookmarkUpdateTask
import app.data.dao.QueryCallable
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel
import kotlinx.coroutines.flow.first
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

    // --- The home tab (home.HomeFragment and app.ui.home) ---

    /** The page the home tab shows: 0 the input, 1 a finished translation (native ad and rating check). */
    var pageIndex = 0
    val showTranslatePopup = MutableLiveData<Boolean>()
    val updateUI = MutableLiveData<Boolean>()
    val inputText = MutableLiveData<String?>()
    val translatedText = MutableLiveData<String?>()
    val showPaste = MutableLiveData<Boolean>()
    val pronounceEnabled = MutableLiveData<Boolean?>()
    val showBanner = MutableLiveData<Boolean>()
    val dismissEvent = MutableLiveData<Boolean?>()
    val clearInputEvent = MutableLiveData<Boolean>()
    /** Raised when the host swapped the language pair. */
    val languageSwapped = MutableLiveData<Boolean>()

    /** The input kept while the result screen shows, put back when the home tab resumes. */
    var savedInputText = ""

    /**
     * Online translation through the network repository. Each request gets a fresh primaryResult,
     * so an observer never receives an earlier request's (translation, source language) pair.
     */
    fun getLanguageFallbackResult(text: String, sourceLang: String, targetLang: String): LiveData<Pair<String, String>> {
        primaryResult = MutableLiveData()
        networkRepository.translate(text, sourceLang, targetLang, LanguageResultLambda(this, 1))
        return primaryResult
    }

    /** Translation with the downloaded models; the pair arrives in a fresh secondaryResult. */
    fun getLanguagePairResult(text: String, sourceLang: String, targetLang: String): LiveData<Pair<String, String>> {
        secondaryResult = MutableLiveData()
        offlineLanguagesRepository.translateOffline(text, sourceLang, targetLang, LanguageResultLambda(this, 0))
        return secondaryResult
    }

    /** The codes of the languages whose models are downloaded (offlineStatus 1), on the main thread. */
    fun loadLanguageList(callback: (List<String>) -> Unit) {
        viewModelScope.launch {
            val languages = dbRepository.getLanguages().first()
            callback(languages.filter { it.offlineStatus == 1 }.map { it.languageCode })
        }
    }

    /** Sets or clears the bookmark of a stored recent; time is when it was bookmarked, 0 when cleared. */
    fun updateBookmark(time: Long, recentID: Int, isBookmark: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val dao = (dbRepository as LanguageRepository).appDao as TranslationDaoImpl
            CoroutinesRoom.execute(dao.database, true, BookmarkUpdateTask(dao, isBookmark, time, recentID))
        }
    }

    /** The stored recent with this id (null when there is none), on the main thread. */
    fun loadRecent(recentID: Int, callback: (RecentModel?) -> Unit) {
        viewModelScope.launch {
            val dao = (dbRepository as LanguageRepository).appDao as TranslationDaoImpl
            val query = RoomSQLiteQuery.acquire("select * from recent_tb where recent_id=?", 1)
            query.bindLong(1, recentID.toLong())
            @Suppress("UNCHECKED_CAST")
            val found = CoroutinesRoom.execute(dao.database, false, android.os.CancellationSignal(), QueryCallable(dao, query, 0)) as List<RecentModel>
            callback(found.firstOrNull())
        }
    }

    /** The stored languages (languages_tb), kept up to date from the start of this view model. */
    private val languages = MutableLiveData<List<LanguageModel>>().also { data ->
        viewModelScope.launch { dbRepository.getLanguages().collect { data.value = it } }
    }

    fun allLanguages(): LiveData<List<LanguageModel>> = languages

    /** Stores a finished translation in recent_tb. */
    fun insertRecent(model: RecentModel) {
        viewModelScope.launch(Dispatchers.IO) { saveRecentModel(this@TranslationViewModel, model) }
    }

    /** Downloads a language's offline model; the callback gets "Success" or "Failed". */
    fun loadLanguage(languageCode: String, callback: (String) -> Unit) {
        offlineLanguagesRepository.downloadModel(languageCode) { callback(if (it) "Success" else "Failed") }
    }

    /** The offline-model manager under the name the ads3 continuations use. */
    val listenerHolder: ListenerHolder get() = offlineLanguagesRepository

    /** ResultLangLambda's names: kind 0 feeds secondaryResult, any other primaryResult (as LanguageResultLambda 0/1). */
    val inputResult get() = secondaryResult
    val outputResult get() = primaryResult
}
