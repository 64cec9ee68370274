/*
 * Each method reports through its lambda instead of a return value: a success flag for model
 * steps, or the translated text and its language.
 */
package app.ads2

/** On-device translation and its downloadable language models. */
interface ListenerHolder {
    fun deleteDownloadedModel(targetLangCode: String, result: (Boolean) -> Unit)

    fun downloadModel(targetLangCode: String, result: (Boolean) -> Unit)

    fun translateOffline(inputString: String, inputLangCode: String, outPutLangCode: String, callback: (String, String) -> Unit)

    fun isModelDownloaded(langCode: String, isStatus: (Boolean) -> Unit)
}
