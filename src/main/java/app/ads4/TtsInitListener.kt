/*
 * Completes the first speakText call once the shared engine has initialised. On success it marks
 * the engine ready, sets the requested language and speaks the text at normal pitch and 0.8 speed.
 * An empty or unsupported language, an exception, or a failed initialisation shows a toast and
 * reports onSpeechError.
 */
package app.ads4

import android.speech.tts.TextToSpeech
import androidx.fragment.app.FragmentActivity
import java.util.Locale

class TtsInitListener(
    private val activity: FragmentActivity,
    private val language: String,
    private val text: String,
    private val ttsCallBack: AdCoordinator
) : TextToSpeech.OnInitListener {

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // Set before the language is checked, so the engine counts as ready for later
            // speakText calls even when this request fails.
            ttsReady = true
            if (language.isEmpty()) {
                activity.showToast("Language not supported!")
                ttsCallBack.onSpeechError()
                return
            }

            val locale = Locale(language)
            try {
                // Works on the shared textToSpeech variable, which speakText assigns as it
                // constructs the engine with this listener.
                val result = textToSpeech?.setLanguage(locale)
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    activity.showToast("Language not supported!")
                    ttsCallBack.onSpeechError()
                } else {
                    textToSpeech?.setPitch(1.0f)
                    textToSpeech?.setSpeechRate(0.8f)
                    textToSpeech?.speak(
                        text,
                        TextToSpeech.QUEUE_FLUSH,
                        null,
                        TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED
                    )
                }
            } catch (e: Exception) {
                activity.showToast("Language not supported!")
                ttsCallBack.onSpeechError()
            }
        } else {
            activity.showToast("TextToSpeech initialization failed")
            ttsCallBack.onSpeechError()
        }
    }
}
