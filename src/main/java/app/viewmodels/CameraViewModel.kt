package app.viewmodels

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import app.ads2.AdCounterStore
import app.ads2.DbRepository
import app.ads2.LanguageRepository
import app.ads2.ListenerHolder
import app.ads2.NetworkRepository
import app.ads2.TinyDbRepository
import app.data.dao.RecentWriteTask
import app.data.dao.TranslationDaoImpl
import app.screens.recognizeText
import app.translate.TranslatorModelHolder
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel
import com.google.mlkit.nl.translate.TranslateRemoteModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The camera screen's state and its text recognition, translation and recents. */
class CameraViewModel(
    val dbRepository: DbRepository,
    val networkRepository: NetworkRepository,
    val offlineLanguagesRepository: ListenerHolder,
    val modelHolder: TranslatorModelHolder,
    val tinyDbRepository: TinyDbRepository
) : ViewModel() {

    /** The recognised text and its translation of the capture that opens the result screen. */
    val selectedTitle = MutableLiveData<String?>()
    val selectedPath = MutableLiveData<String?>()
    val navigateToResult = MutableLiveData<Boolean>()
    val adsReady = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<Boolean>()
    val resetRequested = MutableLiveData<Boolean>()
    val captureRequested = MutableLiveData<Boolean>()
    val selectedImageUri = MutableLiveData<String?>()

    /** The main pager's page: 0 is the camera. */
    val pageState = MutableLiveData<Int>()

    /**
     * Reads the bitmap's text and translates it into the chosen target language ([sourceLanguage] empty: detected).
     * onSuccess gets the translation and the text, on the main thread; both are empty when the image holds no text,
     * and the translation is empty when it failed. onFail runs when the image could not be read.
     */
    fun onTextRecognized(bitmap: Bitmap, sourceLanguage: String, onSuccess: (String, String) -> Unit, onFail: () -> Unit) {
        viewModelScope.launch {
            val text = try {
                withContext(Dispatchers.IO) { recognizeText(bitmap) }?.text?.trim().orEmpty()
            } catch (e: Exception) {
                onFail()
                return@launch
            }
            if (text.isEmpty()) {
                onSuccess("", "")
                return@launch
            }
            val targetLanguage = (tinyDbRepository as AdCounterStore).tinyDB.getString("languageToCode")
            networkRepository.translate(text, sourceLanguage, targetLanguage) { translated, _ ->
                viewModelScope.launch { onSuccess(translated, text) }
            }
        }
    }

    fun addRecentEntry(recentModel: RecentModel) {
        viewModelScope.launch(Dispatchers.IO) {
            val dao = (dbRepository as LanguageRepository).appDao as TranslationDaoImpl
            CoroutinesRoom.execute(dao.database, true, RecentWriteTask(dao, recentModel, 0))
        }
    }

    /** The language codes whose on-device translation models are downloaded. */
    fun getDownloadedModels(callback: (List<String>) -> Unit) {
        modelHolder.modelManager.getDownloadedModels(TranslateRemoteModel::class.java)
            .addOnSuccessListener { models -> callback(models.map { model -> model.modelName.orEmpty() }) }
    }

    /** On-device translation; the LiveData gets (translation, language code), both empty on failure. */
    fun translateOffline(text: String, sourceLanguage: String, targetLanguage: String): LiveData<Pair<String, String>> {
        val result = MutableLiveData<Pair<String, String>>()
        offlineLanguagesRepository.translateOffline(text, sourceLanguage, targetLanguage) { translated, language ->
            result.postValue(Pair(translated, language))
        }
        return result
    }

    /** Downloads both languages' models, then translates on the device; a failed download gives ("", ""). */
    fun downloadAndTranslate(text: String, sourceLanguage: String, targetLanguage: String): LiveData<Pair<String, String>> {
        val result = MutableLiveData<Pair<String, String>>()
        offlineLanguagesRepository.downloadModel(sourceLanguage) { sourceDone ->
            offlineLanguagesRepository.downloadModel(targetLanguage) { targetDone ->
                if (sourceDone && targetDone) {
                    offlineLanguagesRepository.translateOffline(text, sourceLanguage, targetLanguage) { translated, language ->
                        result.postValue(Pair(translated, language))
                    }
                } else {
                    result.postValue(Pair("", ""))
                }
            }
        }
        return result
    }
}
