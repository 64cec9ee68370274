/*
 * Scans each emitted language list for entries whose code matches the requested one. For each
 * match it hands the name to removeParentheses along with a ClipboardTextUpdater and records the
 * code on the activity.
 */
package app.clipboard.callbacks

import app.ads4.removeParentheses
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.clipBoardActivity.ClipboardActivity
import kotlinx.coroutines.flow.FlowCollector

internal class LanguageCodeCollector(
    private val languageCode: String,
    private val activity: ClipboardActivity,
) : FlowCollector<List<LanguageModel>> {

    override suspend fun emit(value: List<LanguageModel>) {
        // The loop does not stop at the first match, so if codes repeat, the last match sets
        // inputLanguageCode. With no match, nothing changes.
        value.forEach { lang ->
            if (lang.languageCode == languageCode) {
                // "dt" marks an auto-detected source language
                if (activity.settingsViewModel.getLanguageFromCode() == "dt") {
                    removeParentheses(lang.languageName, ClipboardTextUpdater(activity,11))
                } else {
                    removeParentheses(lang.languageName, ClipboardTextUpdater(activity,12))
                }
                activity.inputLanguageCode = lang.languageCode
            }
        }
    }
}
