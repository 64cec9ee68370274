/*
 * View model holding the app repository and the phrase type live data; phraseTypeData must be
 * assigned before anything reads it.
 */
package app.phrases2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads2.AppRepository
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.PhraseTypeModel

class PhraseViewModel(val appRepository: AppRepository) : ViewModel() {
    lateinit var phraseTypeData: MutableLiveData<ArrayList<PhraseTypeModel>>
}
