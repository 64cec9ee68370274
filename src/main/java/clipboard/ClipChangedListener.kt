package clipboard

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.clipBoardActivity.ClipboardActivity

/**
 * Registered by ClipboardService: each newly copied text opens ClipboardActivity with that text
 * under "key_text_to_be_translated", which the activity reads before any other source.
 */
class ClipChangedListener(private val context: Context) : ClipboardManager.OnPrimaryClipChangedListener {

    override fun onPrimaryClipChanged() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the first item is read, as text; an empty copy opens nothing.
        val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)?.toString()
        if (!text.isNullOrEmpty()) {
            val intent = Intent(context, ClipboardActivity::class.java)
            intent.putExtra("key_text_to_be_translated", text)
            // Started from a service, so the activity needs a task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
