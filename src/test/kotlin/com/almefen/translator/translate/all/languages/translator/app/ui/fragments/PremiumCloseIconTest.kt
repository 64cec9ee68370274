/*
 * Starts SplashActivity online as a returning user, by setting using_first_time to false in the
 * tiny-db preferences that the splash reads through SettingsViewModel. After 12 s of idling the
 * splash has routed to the premium offer, whose close icon must be invisible at first and visible
 * after a further 3 s. Koin is stopped after the test, so the next test's application can start it
 * again.
 */
package com.almefen.translator.translate.all.languages.translator.app.ui.fragments

import testsupport.goOnline
import testsupport.idle

import android.content.Context
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The premium offer a returning user gets from the splash: its close icon shows only after a wait. */
@RunWith(RobolectricTestRunner::class)
class PremiumCloseIconTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @After fun stop() { stopKoin() }

    @Test
    fun theCloseIconShowsThreeSecondsAfterThePremiumScreenOpens() {
        goOnline()
        val settings = org.koin.core.context.GlobalContext.get().get<app.ads3.SettingsViewModel>()
        (settings.tinyDbRepository as app.ads2.AdCounterStore).tinyDB.preferences.edit()
            .putBoolean("using_first_time", false).commit()

        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // 12 s covers the splash's wait before it routes to the premium screen.
        idle(12000)
        val host = activity.supportFragmentManager.findFragmentById(R.id.splash_host_fragment) as NavHostFragment
        assertEquals(R.id.premiumFragment, host.navController.currentDestination?.id)
        val premium = host.childFragmentManager.primaryNavigationFragment as PremiumFragment
        assertEquals(View.INVISIBLE, premium.binding!!.closeIcon.visibility)

        // The close icon appears exactly at the 3000 ms mark, so idling any less would still find
        // it invisible.
        idle(3000)
        assertEquals(View.VISIBLE, premium.binding!!.closeIcon.visibility)
    }
}
