/*
 * Navigates directly to the recent fragment destination by its id rather than through an action,
 * passing no arguments.
 */
package app.screens

import android.app.Activity
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.LandingScreen
import navigation.NavigationHelper

class NavigateToRecentLambda(val instance: LandingScreen) : Function1<Activity, Unit> {
    override fun invoke(it: Activity) {
        with(NavigationHelper.findNavController(instance)) {
            navigate(
                R.id.recentFragment,
                null
            )
        }
    }
}
