package app.homeresult

import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.homeResultFragment.HomeResultFragment
import kotlin.jvm.internal.Ref

/** Starts speaking the result, ignoring clicks within one second of the last one. */
class SpeakClickListener(
    private val ref: Ref.LongRef,
    private val fragment: HomeResultFragment,
    private val context: FragmentActivity,
    private val result: String,
    private val resultCallBack: ActionHelper
): View.OnClickListener {
    override fun onClick(view: View?) {
        // ref holds the time of the last accepted click. For example, with a last click at 5000
        // ms, a click at 5800 ms is ignored and one at 6000 ms goes through.
        if (SystemClock.elapsedRealtime() - ref.element >= 1000L) {
            ref.element = SystemClock.elapsedRealtime()
           // Each accepted click shuts down the fragment's engine and replaces it with a new one.
           // Speaking starts in TtsInitListener.
           fragment.textToSpeech?.shutdown()
           fragment. textToSpeech = TextToSpeech(context, TtsInitListener(fragment, result, resultCallBack))
        }
    }
}
