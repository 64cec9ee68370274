/*
 * Sends the landing screen's NavController through the landing-to-main action with no arguments.
 * The action id must belong to the graph's current destination, or navigate throws.
 */
package app.screens

import android.app.Activity
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.LandingScreen
import navigation.NavigationHelper

class NavigateToMainLambda(val instance: LandingScreen) : Function1<Activity, Unit>{
    override fun invoke(it: Activity) {
        with(instance){
            with(NavigationHelper.findNavController(this)) {
                navigate(
                    R.id.action_landingScreen_to_mainFragment,
                    null
                )
            }
        }
    }
}
