/*
 * Handles a language-selection result string. Only the exact text "Success" saves the chosen
 * language code: kind 0 saves it in slot 0, and any other kind saves it in slot 1.
 */
package app.clipboard.callbacks

import android.widget.Toast
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.clipBoardActivity.ClipboardActivity

class LanguageSelectionCallback(
    private val activity: ClipboardActivity,
    private val language: LanguageModel,
    private val kind: Int,
) : Function1<String, Unit> {

    override fun invoke(s: String) {
        when (kind) {
            0 -> {
                val selectionResponse = s
                if (selectionResponse == "Success") {
                    activity.translationViewModel.saveLanguage(0, language.languageCode)
                } else {
                    // Only kind 0 shows a failure. The response text is shown in a short toast
                    // (duration 0), while other kinds ignore non-success results.
                    Toast.makeText(activity, selectionResponse, 0).show()
                }
            }
            else -> {
                val selectionResponse2 = s
                if (selectionResponse2 == "Success") {
                    // The comparison is exact and case-sensitive, so "success" or "Success " saves
                    // nothing.
                    activity.translationViewModel.saveLanguage(1, language.languageCode)
                }
            }
        }
    }
}
