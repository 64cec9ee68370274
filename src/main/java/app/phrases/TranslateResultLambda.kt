/*
 * Callback taking a translated text and language code, tagging them with the request id captured
 * at construction.
 */
package app.phrases

import kotlin.Triple as AdInfo
import kotlin.jvm.internal.Lambda

class TranslateResultLambda(val translateViewModel: PhrasesViewModel, val requestId: Int) :
    Lambda<Unit>(2),
    (String, String) -> Unit {
    override operator fun invoke(resultText: String, langCode: String) {
        // The AdInfo name is an alias for Triple, holding text, code and id in that order.
        translateViewModel.translationResult.postValue(AdInfo(resultText, langCode, requestId))
    }
}
