/*
 * Finishes the speak flow that SpeakClickListener starts on the fragment's new engine. On a
 * successful init it sets the target-language locale, a pitch of 1 and a rate of 0.6, then speaks
 * result. A failed init or an unsupported language is only logged, and nothing is spoken.
 */
package app.homeresult

import android.speech.tts.TextToSpeech
import logging.AppLogger
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.homeResultFragment.HomeResultFragment
import java.util.Locale

// Speaks the result in the target language once the engine is ready.
class TtsInitListener (private val fragment: HomeResultFragment,private val result:String, private val resultCallBack: ActionHelper) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val locale = Locale(fragment.languageViewModel.getLanguageToCode())
            AppLogger.logger.tag("locale")
            AppLogger.logger.info(locale.toString())
            val language: Int? = fragment.textToSpeech?.setLanguage(locale)
            fragment.textToSpeech!!.setPitch(1f)
            fragment.textToSpeech!!.setSpeechRate(0.6f)
            // Missing data or no support for the locale stops here. Any other setLanguage result
            // goes on to speaking.
            if (language == TextToSpeech.LANG_MISSING_DATA || language == TextToSpeech.LANG_NOT_SUPPORTED) {
                AppLogger.logger.tag("error")
                AppLogger.logger.debug("This Language is not supported")
            } else {

                fragment.textToSpeech?.apply {
                    if (isSpeaking) {
                        stop()
                    }
                }
                // QUEUE_FLUSH drops any queued speech. Progress events, tagged with the utterance
                // id given here, go to resultCallBack, which is attached right after speak is
                // called.
                fragment.textToSpeech?.speak(result, TextToSpeech.QUEUE_FLUSH, null, TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED)
                fragment.textToSpeech?.setOnUtteranceProgressListener(resultCallBack)

            }

        } else {
            AppLogger.logger.tag("error")
            AppLogger.logger.debug("Initialization Failed!")
        }


    }
}
