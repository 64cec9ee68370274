/*
 * Describes navigation from the main screen to the premium screen. argName falls back to a
 * placeholder when not given, and every read of arguments puts it into a new Bundle.
 */
package mainfragment.ads

import android.os.Bundle
import androidx.navigation.NavDirections
import com.almefen.translator.translate.all.languages.translator.app.R

data class ActionMainFragmentToPremiumFragment(val argName: String = "default_value") :
    NavDirections {
    // Use the generated constant directly:
    override val actionId = R.id.action_mainFragment_to_premiumFragment

    // Build up your arguments:
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("argName", this@ActionMainFragmentToPremiumFragment.argName)
        }
}
