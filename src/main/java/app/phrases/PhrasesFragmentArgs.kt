/*
 * Typed navigation arguments for the phrases screen, holding a title that defaults to
 * "defaultTitle".
 */
package app.phrases

import android.os.Bundle
import androidx.navigation.NavArgs

data class PhrasesFragmentArgs(
    val myTitle: String = "defaultTitle",
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhrasesFragmentArgs {
            // Sets the class loader so the bundle can unpack its contents.
            bundle.classLoader = PhrasesFragmentArgs::class.java.classLoader
            // A missing key gives the default, but a key present with a null value throws
            // IllegalArgumentException.
            val __myTitle: String = if (bundle.containsKey("myTitle")) {
                bundle.getString("myTitle")
                    ?: throw IllegalArgumentException("Argument \"myTitle\" is marked as non-null but was passed a null value.")
            } else {
                "defaultTitle"
            }
            return PhrasesFragmentArgs(
                myTitle = __myTitle
            )
        }
    }

}
