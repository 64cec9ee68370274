package app.homeresult

import android.speech.tts.UtteranceProgressListener
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.homeResultFragment.HomeResultFragment
import java.io.File

/**
 * Follows the synthesis of the translation into [file] for a voice share: once written the file is
 * shared; either way the result screen may synthesize again.
 */
class TtsProgressListener(private val fragment: HomeResultFragment, private val file: File) : UtteranceProgressListener() {
    override fun onStart(utteranceId: String?) {
        fragment.activity?.runOnUiThread(FragmentUiRunnable(fragment, 1))
    }

    override fun onDone(utteranceId: String?) {
        fragment.activity?.runOnUiThread {
            fragment.isPlaying = false
            FragmentUiRunnable(fragment, 3).run()
            fragment.shareAudioFile(file)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String?) {
        fragment.activity?.runOnUiThread {
            fragment.isPlaying = false
            FragmentUiRunnable(fragment, 2).run()
        }
    }
}
