/*
 * Asks the translator's networkApi to detect the language of inputText, passing along a
 * LanguageAction that holds the translator, text, target code and callback. If detectLanguage
 * throws, callback is never invoked; only a log and an analytics event follow.
 */
package app.ads2

import app.translate.LanguageAction
import app.ads4.logAnalyticsEvent
import logging.AppLogger

class TranslationJob(

    private val translator: TranslatorImpl,
    private val inputText: String,
    private val targetLang: String,
    private val callback: (String, String) -> Unit

) {
    suspend fun run() {
        try {
            translator.networkApi.detectLanguage(inputText,
                LanguageAction(translator, inputText, targetLang, callback)
            )
        } catch (e: Exception) {
            AppLogger.d("getTranslation Catch, " + translator.context)
            logAnalyticsEvent(
                translator.context,
                "network_language_identification",
                "network language identification"
            )
        }
    }
}
