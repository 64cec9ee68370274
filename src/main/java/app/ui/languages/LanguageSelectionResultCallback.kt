/*
 * Applies the outcome string of a model deletion (type 0) or download (other types) to the
 * fragment's language list state.
 */
package app.ui.languages

import android.widget.Toast
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.languageFragment.LanguageFragment

class LanguageSelectionResultCallback(private val fragment: LanguageFragment, val language: LanguageModel, private val type: Int) : (String) -> Unit {
    override fun invoke(result: String) {
        when (type) {
            0 -> {
                // The comparison is exact: any other text, including a failure message, is shown
                // as a toast and the list is left unchanged.
                if (result == "Success") {
                    fragment.translateViewModel.updateLangListFrame(0, language.languageCode)
                    fragment.adapter.notifyDataSetChanged()
                } else {
                    fragment.context?.let {
                        Toast.makeText(it, result, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> {
                if (result == "Success") {
                    fragment.translateViewModel.updateLangListFrame(1, language.languageCode)
                } else if (result == "Failed") {
                    fragment.translateViewModel.updateLangListFrame(0, language.languageCode)
                }
            }
        }
    }
}
