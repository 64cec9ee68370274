package app.screens

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.homeResultFragment.HomeResultFragment

class MultiDismissListener(val target: Any, val type: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        // type decides how target is cast: 0 AlertDialog, anything else HomeResultFragment.
        // A mismatched target throws ClassCastException.
        if (type == 0) {
            (target as AlertDialog).dismiss()
        } else {
            val t = target as HomeResultFragment
            // Stop ongoing speech and release the engine
            if (t.textToSpeech?.isSpeaking == true) {
                app.ads4.stopSpeaking()
                t.textToSpeech?.shutdown()
                t.textToSpeech?.stop()
            }
        }
    }
}
