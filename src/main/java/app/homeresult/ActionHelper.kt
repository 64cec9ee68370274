package app.homeresult

import android.speech.tts.UtteranceProgressListener
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.homeResultFragment.HomeResultFragment

/** Speech progress of the full view: its speaking state while the translation is read out, idle after. */
class ActionHelper(private val fragment: HomeResultFragment, private val kind: Int) : UtteranceProgressListener() {
    override fun onStart(utteranceId: String?) {
        fragment.activity?.runOnUiThread(FragmentUiRunnable(fragment, 4))
    }

    override fun onDone(utteranceId: String?) {
        fragment.activity?.runOnUiThread(FragmentUiRunnable(fragment, 5))
    }

    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String?) {
        fragment.activity?.runOnUiThread(FragmentUiRunnable(fragment, 5))
    }
}
