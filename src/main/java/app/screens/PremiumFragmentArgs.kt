/*
 * Holds one string navigation argument, argName, which fromBundle reads from a Bundle, defaulting
 * to "default_value" when the key is absent.
 */
package app.screens

import android.os.Bundle

data class PremiumFragmentArgs(val argName: String = "default_value") : androidx.navigation.NavArgs {

    companion object Companion {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PremiumFragmentArgs {
            bundle.classLoader = PremiumFragmentArgs::class.java.classLoader

            // A present key with a null value throws instead of falling back to the default.
            val argName = if (bundle.containsKey("argName")) {
                bundle.getString("argName")
                    ?: throw IllegalArgumentException("Argument \"argName\" is marked as non-null but was passed a null value.")
            } else {
                "default_value"
            }

            return PremiumFragmentArgs(argName)
        }
    }
}
