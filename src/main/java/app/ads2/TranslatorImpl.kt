/*
 * Starts each translation as a TranslationJob on an IO-dispatcher coroutine scope and returns at
 * once, so the callback fires later from that job. inputLangCode is not passed to the job.
 */
package app.ads2

import android.content.Context
import app.translate.LanguageDetector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TranslatorImpl(

    val context: Context,
    val networkApi: LanguageDetector

) : NetworkRepository {

    val scope = CoroutineScope(Dispatchers.IO)

    override fun translate(inputString: String, inputLangCode: String, outPutLangCode: String, callback: (String, String) -> Unit) {
        scope.launch {
            TranslationJob(this@TranslatorImpl, inputString, outPutLangCode, callback).run()
        }
    }
}
