package app.homeresult

import android.content.Context
import android.widget.TextView
import app.ads4.copyToClipboard

/** Which text of the result screen is copied. */
enum class ClipboardType { TRANSLATED }

/** Copies a text of the result screen to the clipboard (with the app's copied message). */
object ClipboardHelper {
    fun copyToClipboard(context: Context, sourceTextView: TextView, targetTextView: TextView, type: ClipboardType) {
        val text = when (type) {
            ClipboardType.TRANSLATED -> targetTextView.text
        }
        context.copyToClipboard(text.toString())
    }
}
