/*
 * Makes sure the language table is filled: it asks the repository whether languages exist and
 * saves them only when it reports none.
 */
package app.clipboard.callbacks

import com.almefen.translator.translate.all.languages.translator.app.ui.activities.clipBoardActivity.ClipboardActivity

internal class ClipboardFlagCheck(private val activity: ClipboardActivity) {
    internal suspend operator fun invoke(){
        val newList = activity.translationViewModel.dbRepository.hasLanguages()
        if (!newList) {
            activity.translationViewModel.dbRepository.saveLanguages()
        }
    }
}
