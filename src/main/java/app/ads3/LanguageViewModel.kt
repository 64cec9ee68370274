package app.ads3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import app.ads2.DbRepository
import app.ads2.LanguageRepository
import app.ads2.ListenerHolder
import app.ads2.NetworkRepository
import app.data.dao.RecentWriteTask
import app.data.dao.TranslationDaoImpl
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.ConversationModel
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The shared screen state that several screens resolve under this name (tabs, loading, the
 * conversation selection ...); the language-pair preferences live in SettingsViewModel.
 */
class LanguageViewModel : ViewModel() {

    // --- The home shell: the landing screen's choice and the main screen's tabs ---

    /**
     * The main tab to show (0 camera, 1 text, 2 conversation, 3 phrases); the landing screen's
     * buttons set it (4 opens the history instead) and the tab bar follows it. 0 counts as no
     * choice, so the main screen then opens on its default tab, unless cameraFlag was cleared.
     */
    var selectedTab = 0
    var selectedFeature: Int by this::selectedTab
    var loadState: Int by this::selectedTab

    /** Cleared when the landing screen opens the camera; the main screen then opens on tab 0. */
    val cameraFlag = MutableLiveData<Boolean>()

    /** A tab some screen asks the main screen to show. */
    val tabEvents = MutableLiveData<Int>()

    /** True when an app update is ready to be offered. */
    val updateEvents = MutableLiveData<Boolean>()

    /** Back pressed on the text tab while its result is open. */
    val backPressEvent = MutableLiveData<Boolean>()

    /** The conversation tab's message count; its clear icon shows above zero. */
    val itemCount = MutableLiveData<Int>()

    /** The page the main pager shows. */
    val selectedPage = MutableLiveData<Int>()

    /** Set once the main screen is ready for its ads. */
    val adsReady = MutableLiveData<Boolean>()

    /**
     * Fills the language table before the landing screen opens the main screen, so its language
     * labels and lists find their languages (a subscriber's table is the same).
     */
    fun fetchLanguages(isSubscriber: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!dbRepository.hasLanguages()) dbRepository.saveLanguages()
        }
    }

    // Conversation tab and saved conversations (ConversationFragment, ConvHFragment), phrase
    // translation (PhrasesFragment), history and favourites (RecentFragment, FavoriteFragment).
    val dbRepository: DbRepository by KoinJavaComponent.inject(DbRepository::class.java)
    val repository: ListenerHolder by KoinJavaComponent.inject(ListenerHolder::class.java)
    val networkRepository: NetworkRepository by KoinJavaComponent.inject(NetworkRepository::class.java)

    /** Conversation rows picked for the bottom action bar; null or empty hides the bar. */
    val selectedMessages = MutableLiveData<List<ConversationModel>?>()
    val selectionMode = MutableLiveData<Boolean>()

    private val dao: TranslationDaoImpl
        get() = (dbRepository as LanguageRepository).appDao as TranslationDaoImpl

    /** conversation_tb in the order the messages were stored, again on every change. */
    fun resultFlow(): Flow<List<ConversationModel>> = dao.getConversations()

    /** The history rows, newest first, again on every change to recent_tb. */
    val recentHistoryList: Flow<List<RecentModel>>
        get() = dao.getRecentHistory()

    suspend fun deleteBulk(ids: ArrayList<ConversationModel>) = deleteIdsContinuation(this, ids)

    fun deleteIds(ids: ArrayList<ConversationModel>) {
        viewModelScope.launch(Dispatchers.IO) { deleteBulk(ids) }
    }

    /**
     * Online translation of a recognised sentence; the pair is the translation and the language the
     * server detected. direction is the button (1 from, 2 to) that started the recognition.
     */
    fun translate(text: String, from: String?, to: String?, direction: Int): LiveData<Pair<String, String>> {
        val result = MutableLiveData<Pair<String, String>>()
        networkRepository.translate(text, from!!, to!!) { translated, language ->
            result.postValue(Pair(translated, language))
        }
        return result
    }

    /** On-device translation with the downloaded model; the pair is the translation and its language. */
    fun translate(text: String, from: String, to: String): LiveData<Pair<String, String>> {
        val result = MutableLiveData<Pair<String, String>>()
        repository.translateOffline(text, from, to) { translated, language ->
            result.postValue(Pair(translated, language))
        }
        return result
    }

    fun addRecent(model: RecentModel) {
        viewModelScope.launch(Dispatchers.IO) { insertRecentContinuation(this@LanguageViewModel, model) }
    }

    fun deleteRecent(model: RecentModel) {
        viewModelScope.launch(Dispatchers.IO) { CoroutinesRoom.execute(dao.database, true, RecentWriteTask(dao, model, 1)) }
    }

    /** Sets the bookmark flag of recent row id, keeping favourite as its bookmark time. */
    fun updateFavourite(favourite: Long, id: Int, bookmarked: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { updateSubscriptionContinuation(this@LanguageViewModel, id, favourite, bookmarked) }
    }

    // --- The result screen (HomeResultFragment and its click helper) ---

    /** The result screen's source text and translation after its languages were swapped. */
    val inputLiveData = MutableLiveData<String>()
    val outputLiveData = MutableLiveData<String>()
}
