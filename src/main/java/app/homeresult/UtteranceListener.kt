package app.homeresult

import android.speech.tts.UtteranceProgressListener
import app.ads4.AdCoordinator

/** Hands the engine's utterance progress to the screen that asked to speak. */
class UtteranceListener(private val callback: AdCoordinator) : UtteranceProgressListener() {
    override fun onStart(utteranceId: String?) = callback.onSpeechStart()
    override fun onDone(utteranceId: String?) = callback.onSpeechDone()
    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String?) = callback.onSpeechError()
}
