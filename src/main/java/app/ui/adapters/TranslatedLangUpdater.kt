/*
 * Writes a language string, uppercased in the default locale, into the target-language label of
 * the adapter's current childView. Nothing happens when childView or that label is absent.
 */
package app.ui.adapters

import android.annotation.SuppressLint
import android.widget.TextView
import com.almefen.translator.translate.all.languages.translator.app.R
import java.util.Locale

class TranslatedLangUpdater(private val adapter: PhraseExpandableAdapter) : (String) -> Unit {
    @SuppressLint("DefaultLocale")
    override fun invoke(lang: String) {

        adapter.childView?.apply {
            val toLan =
                findViewById<TextView?>(R.id.phraseToTranslatedLangTextID)
            toLan?.apply {
                text = lang.uppercase(Locale.getDefault())
            }
        }
    }
}
