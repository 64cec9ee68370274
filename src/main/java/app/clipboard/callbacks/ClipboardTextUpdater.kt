package app.clipboard.callbacks

import com.almefen.translator.translate.all.languages.translator.app.ui.activities.clipBoardActivity.ClipboardActivity
import java.util.Locale

/**
 * branch picks which views or fields receive the text. 4/6 and 5/7 write the same views, and any
 * branch above 13 updates both output views.
 */
internal class ClipboardTextUpdater(
    private val activity: ClipboardActivity,
    private val branch: Int,
) : Function1<String, Unit> {

    override fun invoke(text: String) {
        when(branch){
            0-> activity.binding?.inputLanguageName?.text = text
            1-> activity.binding?.inputLanguageLabel?.text = text.uppercase(Locale.getDefault())
            2-> activity.binding?.outputLanguageName?.text = text
            3-> activity.binding?.outputLanguageLabel?.text = text.uppercase(Locale.getDefault())
            4-> activity.contentBinding?.sourceLanguageName?.text = text
            5-> activity.contentBinding?.targetLanguageName?.text = text
            6-> activity.contentBinding?.sourceLanguageName?.text = text
            7-> activity.contentBinding?.targetLanguageName?.text = text
            8-> activity.contentBinding?.titleText?.text = text
            9->{ activity.binding?.inputLanguageName?.text = text }
            10 -> {
                activity.binding?.inputLanguageName?.text = text
            }
            11 -> {
                // The label shows the bare name uppercased and the name view gets the suffix;
                // "French" gives "FRENCH" and "French-Detected".
                val updatedTxt = "$text-Detected"
                activity.binding?.inputLanguageLabel?.text = text.uppercase(Locale.getDefault())
                activity.binding?.inputLanguageName?.text = updatedTxt
            }
            // Stores the name only; no view changes.
            12->{ activity.sourceLanguage=text }
            13->{
                activity.binding?.inputLanguageName?.text = text
                activity.binding?.inputLanguageLabel?.text = text.uppercase(Locale.getDefault())
            }
            else -> {
                activity.binding?.outputLanguageName?.text = text
                activity.binding?.outputLanguageLabel?.text = text.uppercase(Locale.getDefault())
            }
        }
    }
}
