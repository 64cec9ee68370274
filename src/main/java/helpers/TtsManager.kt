package helpers

import android.content.Context
import android.speech.tts.TextToSpeech
import app.ads4.AdCoordinator
import app.homeresult.UtteranceListener
import java.util.Locale

/**
 * One text-to-speech engine shared by the home and result screens through [instance]. The engine
 * starts with this manager; [speak] waits for it to be ready and reports each utterance's progress
 * to the screen's [callback], the screen that holds it last.
 */
class TtsManager(context: Context, private val languageCode: String?, var callback: AdCoordinator) {

    private var ready = false
    private var initialized = false
    private var pending: Pair<String, String>? = null

    val tts: TextToSpeech? = TextToSpeech(context.applicationContext) { status ->
        ready = status == TextToSpeech.SUCCESS
        initialized = true
        val request = pending
        pending = null
        if (request != null) {
            if (ready) speak(request.first, request.second) else callback.onSpeechError()
        }
    }

    /** The same engine under the name the home screen uses. */
    val textToSpeech: TextToSpeech? get() = tts

    /** Speaks [resultText] in [languageCode] (the manager's language when empty), replacing any speech in progress. */
    fun speak(resultText: String, languageCode: String) {
        val engine = tts ?: return
        if (!ready) {
            if (initialized) {
                callback.onSpeechError()
                return
            }
            pending = resultText to languageCode
            return
        }
        val code = languageCode.ifEmpty { this.languageCode.orEmpty() }
        val result = engine.setLanguage(Locale.forLanguageTag(code))
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            callback.onSpeechError()
            return
        }
        engine.setOnUtteranceProgressListener(UtteranceListener(callback))
        engine.speak(resultText, TextToSpeech.QUEUE_FLUSH, null, TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED)
    }

    companion object {
        /** The shared manager; a screen clears it after shutting the engine down. */
        @JvmStatic
        var instance: TtsManager? = null
    }
}
