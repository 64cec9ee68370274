/*
 * Drives the premium screen under Robolectric from both ways in, the main screen's premium button
 * and the splash screen, and checks the prices shown, where each exit leads and whether the user
 * ends up paid. Before each test, preferences are cleared and the app's tap throttles are reset,
 * so no earlier test's subscriber state or last tap time carries over. openPremiumFromMain is the
 * shared entry point for the main-screen tests: it taps premium and returns the nav host and the
 * premium fragment. A bought plan is simulated by calling the app's acknowledgement listener
 * directly.
 */
package com.almefen.translator.translate.all.languages.translator.app.ui.fragments

import testsupport.resetTapClocks

import testsupport.goOnline
import testsupport.idle
import testsupport.mainFragment
import testsupport.startAtMainScreen

import android.content.Context
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ads4.LocalPreferences
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The premium screen: billing can't reach Google Play here, so no plan has a price and the user stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class PremiumScreenTest {
    /**
     * A getter, so each access reads the application of the test that is running now.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun clearPreferences() {
        // commit() writes synchronously, so the cleared state is in place before the test's first
        // step reads it.
        LocalPreferences.getInstance(context).sharedPreferences.edit().clear().commit()
        // Without this, a tap could be ignored because of a tap time left over from an earlier
        // test.
        resetTapClocks()
    }

    @Test
    fun fromTheMainScreenBothPlansShowContinueLeavesTheUserUnpaidAndCloseReturns() {
        val (host, premium) = openPremiumFromMain()
        val activity = premium.requireActivity()
        assertEquals(R.id.premiumFragment, host.navController.currentDestination?.id)
        val binding = premium.binding!!
        // The main screen's button passes "fromHomeMain" under "argName", which marks where
        // premium was opened from.
        assertEquals("fromHomeMain", premium.requireArguments().getString("argName"))
        // Without Google Play no product details arrive: each plan shows its period without a price.
        assertEquals(" / ${activity.getString(R.string.year)}", binding.yearlyPrice.text.toString())
        assertEquals(" / ${activity.getString(R.string.month)}", binding.monthlyPrice.text.toString())

        binding.monthlyLayout.performClick()
        binding.continueButton.performClick()
        idle()
        // No activity is started: no purchase flow runs, so nothing is bought.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(premium.viewModel.isSubscriberUser())
        assertEquals(R.id.premiumFragment, host.navController.currentDestination?.id)

        // The close icon shows once the purchase check's wait is over; it goes back to the main screen.
        assertFalse(binding.closeIcon.isShown)
        // Moves the looper 3100 ms ahead, which is enough for that wait to end.
        idle(3100)
        assertTrue(binding.closeIcon.isShown)
        binding.closeIcon.performClick()
        idle()
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
        // The user is still unpaid, so the main screen keeps offering premium.
        assertEquals(View.VISIBLE, host.mainFragment.binding!!.content.premiumButton.visibility)
    }

    /** Test code only: Play's acknowledgement of a bought plan, handed to the app's own listener, makes the user paid. */
    @Test
    fun aCompletedPurchaseLeavesPremiumAndTurnsTheAdsOff() {
        val (host, premium) = openPremiumFromMain()
        // A purchase built from JSON with a state and a token, and an empty signature.
        val purchase = com.android.billingclient.api.Purchase("{\"purchaseState\":1,\"purchaseToken\":\"t\"}", "")
        // Response code 0 is BillingResponseCode.OK, the answer of a successful acknowledgement.
        app.dispatch.MultiTaskHandler(15, purchase, premium.viewModel.billingClientWrapper).onAcknowledgePurchaseResponse(
            com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(0).build()
        )
        idle()
        assertTrue(premium.viewModel.isSubscriberUser())
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
        // Once the user is paid, the main screen hides its premium button.
        assertEquals(View.GONE, host.mainFragment.binding!!.content.premiumButton.visibility)
    }

    private fun openPremiumFromMain(): Pair<NavHostFragment, PremiumFragment> {
        // The activity, the first part of the pair, is not needed here.
        val (_, host) = startAtMainScreen()
        val main = host.mainFragment
        // Confirms that the cleared preferences leave the button showing before it is tapped.
        assertEquals(View.VISIBLE, main.binding!!.content.premiumButton.visibility)
        main.binding!!.content.premiumButton.performClick()
        idle()
        // The nav host's primary navigation fragment is the current destination's fragment; the
        // cast fails if the tap did not reach premium.
        return host to host.childFragmentManager.primaryNavigationFragment as PremiumFragment
    }

    @Test
    fun fromTheSplashBackClosesPremiumIntoHome() {
        online()
        // The flag lives in the settings view model's own store rather than LocalPreferences, so
        // it is reached through Koin.
        val prefs = org.koin.core.context.GlobalContext.get().get<app.ads3.SettingsViewModel>()
            .let { (it.tinyDbRepository as app.ads2.AdCounterStore).tinyDB.preferences }
        // Marks the app as used before, the path this test expects to end on premium.
        prefs.edit().putBoolean("using_first_time", false).commit()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Runs the splash's 12 s of timers, after which premium is shown.
        idle(12000)
        val host = activity.supportFragmentManager.findFragmentById(R.id.splash_host_fragment) as NavHostFragment
        assertEquals(R.id.premiumFragment, host.navController.currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(activity.isFinishing)
        // Leaving premium with back does not make the user paid.
        assertFalse(prefs.getBoolean("subscriber_user", false))
    }

    private fun online() {
        goOnline()
    }
}
