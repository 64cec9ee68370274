package app.screens

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.homeResultFragment.HomeResultFragment

class MultiDismissListener(val target: Any, val type: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        // type decides how target is cast: 0 AlertDialog, 1 y_2, anything else HomeResultFragment.
        // A mismatched target throws ClassCastException.
        if (type == 0) {
            (target as AlertDialog).dismiss()
        } else if (type == 1) {
            com.vungle.ads.internal.presenter.y_2.b(target as com.vungle.ads.internal.presenter.y_2, di)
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
