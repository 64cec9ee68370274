/*
 * Sends a text and language code pair to one of the owner's two LiveData streams, picked by n.
 */
package app.ads3

import app.ads.ShowNativeAdCallback

class ResultLangLambda(private val owner: ShowNativeAdCallback, private val n: Int) : Function2<String, String, kotlin.Unit> {
    override fun invoke(text: String, langCode: String) {
        // When n is 0 the pair goes to inputResult; any other value, such as 1 or -1, goes to
        // outputResult.
        when (n) {
            0 -> owner.inputResult.emit(Pair(text, langCode))
            else -> owner.outputResult.emit(Pair(text, langCode))
        }
    }
}

/** The results arrive off the main thread: they are posted. */
private fun <T> androidx.lifecycle.MutableLiveData<T>.emit(value: T) = postValue(value)
