package testsupport

import androidx.navigation.fragment.NavHostFragment
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.LandingScreen
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.mainFragment.MainFragment
import org.robolectric.Robolectric

/**
 * HomeActivity as the launcher starts it, taken on to the main screen: online, the landing screen's skip
 * button (it takes a click two seconds after the screen starts); offline, the landing goes on by itself.
 */
fun startAtMainScreen(): Pair<HomeActivity, NavHostFragment> {
    val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    idle()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    (host.childFragmentManager.primaryNavigationFragment as? LandingScreen)?.let {
        idle(2100)
        it.binding!!.skipButton.performClick()
    }
    until { host.navController.currentDestination?.id == R.id.mainFragment }
    return activity to host
}

/** The main screen, when the host shows it. */
val NavHostFragment.mainFragment get() = childFragmentManager.primaryNavigationFragment as MainFragment

/** Lays [view] out on a 1080×1920 screen, so a list binds the rows that fit (Robolectric draws no window). */
fun layout(view: android.view.View) {
    view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, 1920)
}
