/*
 * Wraps ML Kit's remote-model manager and on-device Translation client behind callbacks. Each
 * method builds a TranslateRemoteModel or translator from a language code, attaches task listeners
 * that report a Boolean or text, and returns at once, so results arrive later on those listeners.
 * If building or starting the task throws, the callback is not called at all. In that case only an
 * analytics event is recorded, plus a debug log in isModelDownloaded.
 */
package app.ads2

import app.translate.LanguageAction
import app.translate.TranslatorModelHolder
import android.content.Context
import android.util.Log
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import app.ads4.logAnalyticsEvent
import logging.AppLogger

class OfflineModelManager(

    private val context: Context,
    private val offlineLanguages: TranslatorModelHolder

) : ListenerHolder {

    /**
     * Reports true once the model for targetLangCode is deleted and false when the deletion task
     * fails.
     */
    override fun deleteDownloadedModel(targetLangCode: String, result: (Boolean) -> Unit) {
        try {
            offlineLanguages.modelManager.deleteDownloadedModel(TranslateRemoteModel.Builder(targetLangCode).build())
                .addOnSuccessListener { result(true) }
                .addOnFailureListener { result(false) }
        } catch (e: Exception) {
            logAnalyticsEvent(context, "delete_downloaded_model", "delete downloaded model")
        }
    }

    override fun downloadModel(targetLangCode: String, result: (Boolean) -> Unit) {
        AppLogger.d("downloadOfflineModel addOnSuccessListener")
        try {
            // The download waits for Wi-Fi through DownloadConditions. Success, failure and
            // cancellation each reach result, and only success reports true.
            offlineLanguages.modelManager.download(TranslateRemoteModel.Builder(targetLangCode).build(), DownloadConditions.Builder().requireWifi().build())
                .addOnSuccessListener { result(true) }
                .addOnFailureListener { result(false) }
                .addOnCanceledListener { result(false) }
        } catch (e: Exception) {
            logAnalyticsEvent(context, "translate_remote_model", "translate remote model")
        }
    }

    override fun translateOffline(inputString: String, inputLangCode: String, outPutLangCode: String, callback: (String, String) -> Unit) {
        Log.e("CHECK_LANGUAGE", "sourceLang: $inputLangCode")
        Log.e("CHECK_LANGUAGE", "targetLangCode: $outPutLangCode")
        try {
            // Success goes to LanguageAction kind 0; failure yields empty text and an empty
            // language code.
            val translator = Translation.getClient(TranslatorOptions.Builder().setSourceLanguage(inputLangCode).setTargetLanguage(outPutLangCode).build())
            // Closing the translator on completion, whichever way the task ends, releases the
            // client that this single call created.
            translator.translate(inputString)
                .addOnSuccessListener(LanguageAction(callback, offlineLanguages, context, inputString)::invoke)
                .addOnFailureListener { callback("", "") }
                .addOnCompleteListener { translator.close() }
        } catch (e: Exception) {
            logAnalyticsEvent(context, "set_source_language_logs", "set source language logs")
        }
    }

    override fun isModelDownloaded(langCode: String, isStatus: (Boolean) -> Unit) {
        try {
            // A null or false task result both report false, because only it == true counts as
            // downloaded.
            offlineLanguages.modelManager.isModelDownloaded(TranslateRemoteModel.Builder(langCode).build())
                .addOnSuccessListener { isStatus(it == true) }
                .addOnFailureListener { isStatus(false) }
        } catch (e: Exception) {
            AppLogger.d("languages downloading $context")
            logAnalyticsEvent(context, "is_model_downloaded_log", "is model downloaded log")
        }
    }
}
