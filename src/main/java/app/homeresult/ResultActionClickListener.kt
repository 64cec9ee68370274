package app.homeresult

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ads4.copyToClipboard
import app.ads4.shareText

/** Shares the result for kind 0, otherwise copies it to the clipboard. */
class ResultActionClickListener(
    private val context: FragmentActivity,
    private val result: String,
    private val kind: Int,
): View.OnClickListener {
    override fun onClick(view: View?) {
        // Any kind other than 0 copies. The clicked view is not used.
        when(kind) {
            0 ->  context.shareText(result)
            else-> context.copyToClipboard(result)
        }
    }
}
