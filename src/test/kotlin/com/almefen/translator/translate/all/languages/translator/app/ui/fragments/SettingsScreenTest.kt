package com.almefen.translator.translate.all.languages.translator.app.ui.fragments

import testsupport.resetTapClocks

import testsupport.idle
import testsupport.mainFragment
import testsupport.startAtMainScreen

import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import app.ads4.LocalPreferences
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import org.junit.After
import app.dispatch.MultiTaskHandler
import app.screens.SettingFragmentHandler
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The settings screen, opened from the main screen's settings button. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private lateinit var activity: HomeActivity

    @Before
    fun clearPreferences() {
        LocalPreferences.getInstance(RuntimeEnvironment.getApplication()).sharedPreferences.edit().clear().commit()
        resetTapClocks()
        // Robolectric keeps earlier tests' activities alive; a theme change would recreate them too.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
    }

    /** Night mode is process-wide: the next test starts from the system default again. */
    @After
    fun resetNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun choosingDarkAppliesNightModeAndSavesItForTheNextStart() {
        openSettings()
        host().childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<android.view.View>(R.id.darkThemeID).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RadioButton>(R.id.darkThemeRadioBtn).performClick()
        dialog.findViewById<TextView>(R.id.okayBtnID).performClick()
        idle()

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("Dark mode", LocalPreferences.getInstance(activity).sharedPreferences.getString("isThemeEnable", null))
        // The theme is applied by starting HomeActivity afresh; its settings show the dark theme.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        openSettings()
        val setting = host().childFragmentManager.primaryNavigationFragment as SettingFragment
        assertEquals(activity.getString(R.string.dark_mode), setting.binding!!.themeText.text.toString())
        // A new start of the app applies the saved theme again.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun restoreWithoutGooglePlayKeepsTheUserUnpaidAndAnEmptyAnswerSaysNoPurchaseFound() {
        openSettings()
        val setting = host().childFragmentManager.primaryNavigationFragment as SettingFragment
        setting.binding!!.restorePurchases.performClick()
        idle()
        // Billing can't connect here: the query fails, so nothing is said and the user stays unpaid.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(setting.preferences.isSubscriberUser())

        // The answer Play gives when nothing was bought, handed to the restore's own listener.
        MultiTaskHandler(14, setting.preferences.billingClientWrapper, SettingFragmentHandler(setting, 5))
            .onQueryPurchasesResponse(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), emptyList())
        idle()
        assertEquals(activity.getString(R.string.no_purchase_found), ShadowToast.getTextOfLatestToast())
        assertFalse(setting.preferences.isSubscriberUser())
    }

    private fun openSettings() {
        activity = startAtMainScreen().first
        // The settings button ignores taps within 200 ms of the last one.
        idle(300)
        val main = host().mainFragment
        main.binding!!.content.actionButton.performClick()
        idle(300)
        assertEquals(R.id.settingFragment, host().navController.currentDestination?.id)
    }

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
}
