package app.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads2.AppRepository
import kotlinx.coroutines.flow.first
import app.ads2.DbRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.ads2.LanguageRepository
import app.data.dao.BookmarkUpdateTask
import app.data.dao.QueryCallable
import app.data.dao.RecentWriteTask
import app.data.dao.TranslationDaoImpl
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel

class LangViewModel(private val appRepository: AppRepository, val dbRepository: DbRepository) : ViewModel() {
    private lateinit var getLangList: MutableLiveData<List<String>>
    /** The stored translation the result screen shows, with its bookmark state. */
    val selectedLang = MutableLiveData<RecentModel?>(null)
    private var searchQuery = ""


    /**
     * Each call creates a new LiveData, so observers of an earlier call get no later updates. The
     * list is posted from the IO dispatcher.
     */
    fun loadLangList(): MutableLiveData<List<String>> {
        getLangList = MutableLiveData()

        viewModelScope.launch(Dispatchers.IO) {
            getLangList.postValue(dbRepository.getLanguages().first().map { it.languageCode })
        }

        return getLangList
    }

    /**
     * Sets or clears the bookmark of the stored translation of [text] into [toLangCode] (the time
     * it was bookmarked, 0 when cleared) and publishes the row in selectedLang. A translation not
     * stored yet (one repeated on the result screen) is stored as [unstored].
     */
    fun bookmarkRecent(text: String, toLangCode: String, isBookmark: Boolean, unstored: RecentModel? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val dao = (dbRepository as LanguageRepository).appDao as TranslationDaoImpl
            val query = RoomSQLiteQuery.acquire("select * from recent_tb where translator_text=? and to_lang_code=?", 2)
            query.bindString(1, text)
            query.bindString(2, toLangCode)
            @Suppress("UNCHECKED_CAST")
            val found = QueryCallable(dao, query, 0).call() as List<RecentModel>
            val model = found.firstOrNull()
            if (model == null) {
                if (unstored != null) {
                    CoroutinesRoom.execute(dao.database, true, RecentWriteTask(dao, unstored, 0))
                    selectedLang.postValue(unstored)
                }
                return@launch
            }
            val time = if (isBookmark) System.currentTimeMillis() else 0L
            CoroutinesRoom.execute(dao.database, true, BookmarkUpdateTask(dao, isBookmark, time, model.recentID))
            model.isBookMark = isBookmark
            selectedLang.postValue(model)
        }
    }
}
