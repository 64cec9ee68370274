package app.phrases

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads2.DbRepository
import app.ads2.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhrasesViewModel(val dbRepository: DbRepository, val networkRepository: NetworkRepository) : ViewModel() {
    /**
     * PhrasesTranslationHandler replaces this with a new instance before each online request.
     */
    var translationResult: MutableLiveData<Triple<*, *, *>> = MutableLiveData()

    /** Looks up the stored translation of text into langCode; the handler gets it or null. */
    fun loadRecent(text: String, langCode: String, handler: PhrasesTranslationHandler) {
        viewModelScope.launch(Dispatchers.IO, block = LoadRecentSuspendLambda(handler, this, text, langCode))
    }

    /** Sets the bookmark of every stored row whose translation is text; time is the bookmark time. */
    fun updateBookmarkStatus(time: Long, isBookmark: Boolean, text: String) {
        viewModelScope.launch(Dispatchers.IO, block = UpdateBookmarkSuspendLambda(this, time, isBookmark, text))
    }
}
