package app.ads2

/** Online translation: the callback gets the translated text and the detected source language. */
interface NetworkRepository {
    fun translate(inputString: String, inputLangCode: String, outPutLangCode: String, callback: (String, String) -> Unit)
}
