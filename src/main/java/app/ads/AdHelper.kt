package app.ads

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.almefen.translator.translate.all.languages.translator.app.R

/**
 * The camera page's ad-waiting dialog (layout ad_loading, not cancellable), kept for the page
 * [fragment]: initialize builds it for the host activity; stop takes it down while an ad is
 * loading; clear and release also drop it, when the page is reset or moves on to the result.
 */
class AdHelper(val fragment: Fragment) {
    var dialog: AlertDialog? = null
        private set

    fun initialize(activity: Activity) {
        dialog = AlertDialog.Builder(activity, R.style.CustomAlertDialog)
            .setView(R.layout.ad_loading)
            .setCancelable(false)
            .create()
    }

    fun stop() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun clear() {
        stop()
        dialog = null
    }

    fun release() = clear()
}
