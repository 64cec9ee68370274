package clipboard

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.clipBoardActivity.ClipboardActivity

/**
 * Watches the clipboard screen's input. Typed text offers the translate button instead of paste;
 * emptied input hides translate and offers paste again when the clipboard holds text.
 */
class ClipboardTextWatcher(private val activity: ClipboardActivity, private val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!s.isNullOrEmpty()) {
            activity.binding?.clipboardTranslateButtonID?.visibility = View.VISIBLE
            activity.binding?.clipboardPastButtonID?.visibility = View.GONE
        } else {
            activity.binding?.clipboardTranslateButtonID?.visibility = View.GONE
            if (!activity.clipboardText().isNullOrEmpty()) {
                activity.binding?.clipboardPastButtonID?.visibility = View.VISIBLE
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
