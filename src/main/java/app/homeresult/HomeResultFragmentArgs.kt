package app.homeresult

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the home result screen.
 */
data class HomeResultFragmentArgs(
    /** The text that needs to be translated. */
    val text: String,

    /** The result text. */
    val resultText: String,

    /** The language detected from the source text. */
    val detectLangCode: String,

    /** The input language code. */
    val inputLangCode: String,
): NavArgs {

    companion object {
        /**
         * Creates a new [HomeResultFragmentArgs] instance from a [Bundle].
         *
         * @param bundle The navigation bundle containing the arguments.
         *
         * @return A new [HomeResultFragmentArgs] object
         * @throws IllegalArgumentException If any required argument is missing or null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeResultFragmentArgs {
            // Values are read with this class's loader, so app classes inside the bundle can be
            // restored.
            bundle.classLoader = HomeResultFragmentArgs::class.java.classLoader

            // A missing key and a null value are reported separately. A key that is present but
            // holds null fails at the next check.
            if (!bundle.containsKey("text")) {
                throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
            }
            // Arguments are checked in this order: text, resultText, detectLangCode,
            // inputLangCode. Only the first failure is reported.
            val text = bundle.getString("text") ?: throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("resultText")) {
                throw IllegalArgumentException("Required argument \"resultText\" is missing and does not have an android:defaultValue")
            }
            val resultText = bundle.getString("resultText") ?: throw IllegalArgumentException("Argument \"resultText\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("detectLangCode")) {
                throw IllegalArgumentException("Required argument \"detectLangCode\" is missing and does not have an android:defaultValue")
            }
            val detectLangCode = bundle.getString("detectLangCode") ?: throw IllegalArgumentException("Argument \"detectLangCode\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("inputLangCode")) {
                throw IllegalArgumentException("Required argument \"inputLangCode\" is missing and does not have an android:defaultValue")
            }
            val inputLangCode = bundle.getString("inputLangCode") ?: throw IllegalArgumentException("Argument \"inputLangCode\" is marked as non-null but was passed a null value.")

            // All four values are non-null here, and the order matches the constructor.
            return HomeResultFragmentArgs(text, resultText, detectLangCode, inputLangCode)
        }
    }

}
