/*
 * Observer body used on the result screen, chosen by kind. With kind 0 it gets the list of
 * available languages and observes one of two translation results, using the fragment as lifecycle
 * owner. The pair result is used when both selected codes are in the list, and the fallback
 * result, built from the text and the given resultText, is used otherwise. Each result goes to
 * ResultCallback with mode 0 or 1.
 */
package app.homeresult

import android.text.method.ScrollingMovementMethod
import androidx.lifecycle.Observer
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.homeResultFragment.HomeResultFragment

// kind 0: starts the translation for the list of available languages; otherwise shows source and result text.
class LanguageCheckLambda(val fragment: HomeResultFragment, val text: String, val resultText: String, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val languages = value as List<*>
                // Both the from-code and the to-code must be in the list. If either one is
                // missing, the fallback path is taken.
                if (languages.contains(fragment.languageViewModel.getLanguageFromCode()) && languages.contains(fragment.languageViewModel.getLanguageToCode())) {
                    fragment.translationViewModel.getLanguagePairResult(text, fragment.languageViewModel.getLanguageFromCode(), fragment.languageViewModel.getLanguageToCode())
                        .observe(fragment, Observer(ResultCallback(fragment, text, 0)))
                } else {
                    fragment.translationViewModel.getLanguageFallbackResult(text, fragment.languageViewModel.getLanguageFromCode(), resultText)
                        .observe(fragment, Observer(ResultCallback(fragment, text, 1)))
                }
            }
            else -> {
                val binding = fragment.binding
                // Does nothing once the view is gone. ScrollingMovementMethod lets long source or
                // result text scroll inside its own TextView.
                if (binding != null) {
                    binding.sourceText.text = text
                    binding.sourceText.movementMethod = ScrollingMovementMethod()
                    binding.resultText.text = resultText
                    binding.resultText.movementMethod = ScrollingMovementMethod()
                }
            }
        }
    }
}
