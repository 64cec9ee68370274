package app.ui.languages

import testsupport.idle
import testsupport.mainFragment
import testsupport.startAtMainScreen

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ads4.LocalPreferences
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.languageFragment.LanguageFragment
import home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The language screen's offline-download demo: shown over the screen once, closed by its button. */
@RunWith(RobolectricTestRunner::class)
class LanguageOfflineDemoTest {

    private val prefs get() = LocalPreferences.getInstance(RuntimeEnvironment.getApplication())

    /** From HomeActivity through the landing screen to the text tab's to-language label. */
    private fun openLanguageScreen(): Pair<HomeActivity, NavHostFragment> {
        // The text tab's first-run tutorial was finished before.
        prefs.putBoolean("logs_first_time", false)
        val (activity, host) = startAtMainScreen()
        // Offline the main screen shows at once; the clock still moves on as it would past the landing screen.
        idle(2100)
        val pager = host.mainFragment.binding!!.content.viewPager
        val home = pager.adapter!!.instantiateItem(pager, 1) as HomeFragment
        home.binding!!.toLanguageLayoutID.performClick()
        idle()
        assertEquals(R.id.languageFragment, host.navController.currentDestination?.id)
        // The demo waits half a second, then starts on the screen's next frame. Robolectric's window
        // is never drawn, so an invalidate schedules no frame: a layout request does.
        idle(600)
        activity.window.decorView.requestLayout()
        idle(1100)
        return activity to host
    }

    @Test
    fun firstVisitShowsTheDemoWhichHoldsBackUntilItsButtonClosesItAndIsNotShownAgain() {
        val (activity, host) = openLanguageScreen()
        val decor = activity.window.decorView
        val gotIt = decor.findViewById<View>(R.id.next_target)
        assertNotNull(decor.findViewById<View>(R.id.downloadLangContainerID))
        assertTrue(prefs.getBoolean("offline_demo_view_language_screen"))

        // While the demo shows, back does not leave the language screen.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.languageFragment, host.navController.currentDestination?.id)
        val languages = host.childFragmentManager.primaryNavigationFragment as LanguageFragment
        assertTrue(languages.backPressHandled)

        gotIt.performClick()
        idle()
        assertNull(decor.findViewById<View>(R.id.downloadLangContainerID))
        assertFalse(languages.backPressHandled)

        // A second visit finds the demo seen.
        val (again, _) = openLanguageScreen()
        assertNull(again.window.decorView.findViewById<View>(R.id.downloadLangContainerID))
    }

    @Test
    fun aSubscriberGetsNoDemo() {
        prefs.putBoolean("subscriber_user", true)
        val (activity, _) = openLanguageScreen()
        assertNull(activity.window.decorView.findViewById<View>(R.id.downloadLangContainerID))
        assertTrue(prefs.getBoolean("offline_demo_view_language_screen"))
    }
}
