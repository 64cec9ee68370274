/*
 * Waits 100 ms, then opens the result screen with the input, its result, the detected code and the
 * current source code, and marks the fragment as returning from a translation.
 */
package app.ui.home

import home.HomeFragment
import androidx.navigation.fragment.findNavController
import com.almefen.translator.translate.all.languages.translator.app.ActionHomeFragmentToHomeResultFragment

/**
 * Navigates to the result screen with the translation after a short delay.
 */
suspend fun saveTranslationHistory(
    text: String,
    resultText: String,
    detectLangCode: String,
    fragment: HomeFragment
) {
    kotlinx.coroutines.delay(100)

    val action = ActionHomeFragmentToHomeResultFragment(
        text,
        resultText,
        detectLangCode,
        fragment.settingsViewModel.getLanguageFromCode()
    )
    fragment.findNavController().navigate(action)
    // The flag is set only after navigate returns, so an exception thrown by navigate leaves it
    // unset.
    fragment.isReturningFromTranslate = true
}
