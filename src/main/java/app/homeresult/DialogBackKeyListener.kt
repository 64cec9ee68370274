package app.homeresult

import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent
import app.ads4.stopSpeaking

/**
 * Stops speaking and closes the dialog on back; consumes every key event.
 */
class DialogBackKeyListener(private val d: Dialog) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopSpeaking()
            d.dismiss()
        }
        // Every key is consumed, not only back, so the dialog gets no other key events.
        return true
    }
}
