/*
 * Builds a callback that hides the keyboard and then opens settings from the main screen. The
 * keyboard is hidden through fragment.activity, and that call is skipped when the activity is
 * null.
 */
package mainfragment.ads

import android.app.Activity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.mainFragment.MainFragment
import app.ads4.hideActivityKeyboard
import app.ads4.isNotDebounced

fun onActivityAvailableLambda(
    fragment: MainFragment,
): (Activity) -> Unit = {
    fragment.activity?.hideActivityKeyboard()
    if (isNotDebounced()) {
        val navController = fragment.findNavController()
        // A null current destination gives a null id, which never matches mainFragment, so no
        // navigation takes place.
        val currentDestinationId = navController.currentDestination?.id

        // navigate throws when the action is not defined from the current destination. Checking
        // for mainFragment prevents that, for example on a repeat tap after settings is already
        // open.
        if (currentDestinationId == R.id.mainFragment) {
            fragment.findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_mainFragment_to_settingFragment)
            )
        }
    }
}
