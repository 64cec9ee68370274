/*
 * Sends a text string to one of the clipboard screen's views or fields, picked by a fixed branch
 * code set at construction. LanguageCodeCollector uses it as a callback with branches 11 and 12.
 */
package app.clipboard.callbacks

import com.almefen.translator.translate.all.languages.translator.app.ui.activities.clipBoardActivity.ClipboardActivity
import java.util.Locale

internal class ClipboardTextUpdater(
    private val activity: ClipboardActivity,
    private val branch: Int,
) : Function1<String, Unit> {

    override fun invoke(text: String) {
        when(branch){
            0-> activity.binding?.fromLanguageLayoutID?.text = text
            // Pronounce labels show the text upper-cased with the device's default locale, so
            // "French" becomes "FRENCH".
            1-> activity.binding?.pronounceTextID?.text = text.uppercase(Locale.getDefault())
            2-> activity.binding?.toLanguageLayoutID?.text = text
            3-> activity.binding?.pronounceTranslatedTextID?.text = text.uppercase(Locale.getDefault())
            4-> activity.languageBinding?.selectedLanguageNameID?.text = text
            5-> activity.languageBinding?.unSelectedLanguageNameID?.text = text
            6-> activity.languageBinding?.selectedLanguageNameID?.text = text
            7-> activity.languageBinding?.unSelectedLanguageNameID?.text = text
            8-> activity.languageBinding?.thirdUsedLangNameID?.text = text
            // Branches 0, 9 and 10 write the same view, and branches 4/6 and 5/7 share their
            // targets as well.
            9->{ activity.binding?.fromLanguageLayoutID?.text = text }
            10 -> {
                activity.binding?.fromLanguageLayoutID?.text = text
            }
            11 -> {
                // For example, "English" becomes "English-Detected" in the source label and
                // "ENGLISH" in the pronounce label.
                val updatedTxt = "$text-Detected"
                activity.binding?.pronounceTextID?.text = text.uppercase(Locale.getDefault())
                activity.binding?.fromLanguageLayoutID?.text = updatedTxt
            }
            // Stores the name on the activity and changes no view.
            12->{ activity.inputLanguageName=text }
            13->{
                activity.binding?.fromLanguageLayoutID?.text = text
                activity.binding?.pronounceTextID?.text = text.uppercase(Locale.getDefault())
            }
            else -> {
                activity.binding?.toLanguageLayoutID?.text = text
                activity.binding?.pronounceTranslatedTextID?.text = text.uppercase(Locale.getDefault())
            }
        }
    }
}
