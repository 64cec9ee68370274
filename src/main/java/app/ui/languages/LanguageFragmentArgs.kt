/*
 * Holds the language screen's one navigation argument, a non-null string that defaults to
 * fromPhraseFragment.
 */
package app.ui.languages

import android.os.Bundle
import androidx.navigation.NavArgs

data class LanguageFragmentArgs(
    val fromPhraseScreen: String = "fromPhraseFragment"
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LanguageFragmentArgs {
            bundle.setClassLoader(LanguageFragmentArgs::class.java.classLoader)
            // A missing key falls back to the default, but a key present with a null value throws
            // IllegalArgumentException.
            val fromPhraseScreen = if (bundle.containsKey("fromPhraseScreen")) {
                bundle.getString("fromPhraseScreen")
                    ?: throw IllegalArgumentException("Argument \"fromPhraseScreen\" is marked as non-null but was passed a null value.")
            } else {
                "fromPhraseFragment"
            }
            return LanguageFragmentArgs(fromPhraseScreen)
        }
    }
}
