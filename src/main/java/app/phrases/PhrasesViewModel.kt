package app.phrases

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads2.DbRepository
import app.ads2.NetworkRepository
import y5.q_2

class PhrasesViewModel(val dbRepository: DbRepository, val networkRepository: NetworkRepository) : ViewModel() {
    /**
     * PhrasesTranslationHandler replaces this with a new instance before each online request.
     */
    var translationResult: MutableLiveData<q_2<*, *, *>> = MutableLiveData()
}
