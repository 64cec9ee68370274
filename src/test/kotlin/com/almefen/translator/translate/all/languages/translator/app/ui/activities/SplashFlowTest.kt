package com.almefen.translator.translate.all.languages.translator.app.ui.activities

import testsupport.goOnline
import testsupport.idle
import testsupport.resetTapClocks
import testsupport.mainFragment
import testsupport.until

import android.content.Context
import android.content.res.Configuration
import android.widget.CompoundButton
import android.widget.TextView
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.almefen.translator.translate.all.languages.translator.app.R
import app.screens.CheckLocalizationDialog
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.PremiumFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SelectLanguageFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SplashFragment
import com.almefen.translator.translate.all.languages.translator.app.utils.LocaleHelper
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale
import com.google.android.gms.tasks.Tasks

/** The app's start: the splash screen and where SplashActivity goes after it. */
@RunWith(RobolectricTestRunner::class)
class SplashFlowTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    private fun online(connected: Boolean) = goOnline(connected)

    private fun start(): SplashActivity {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        return activity
    }

    @Before
    fun resetTaps() = resetTapClocks()

    private fun SplashActivity.host() = supportFragmentManager.findFragmentById(R.id.splash_host_fragment) as NavHostFragment

    @Test
    fun offlineTheSplashOpensHomeAtOnce() {
        online(false)
        val activity = start()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun onlineFirstUseGoesFromGetStartedThroughTheAppLanguageToPremiumAndHomeInThatLanguage() {
        online(true)
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        val activity = controller.get()
        val host = activity.host()
        assertEquals(R.id.splashFragment, host.navController.currentDestination?.id)
        val splash = host.childFragmentManager.primaryNavigationFragment as SplashFragment
        assertTrue(splash.binding!!.btnGetStarted.isShown)
        // No splash ad was preloaded (the remote config enables none), so Get Started waits out the countdown.
        splash.binding!!.btnGetStarted.performClick()
        assertTrue(splash.binding!!.loadingAnim.isShown)
        idle(5000)
        assertEquals(R.id.splashFragment, host.navController.currentDestination?.id)
        idle(7000)
        assertEquals(R.id.selectLanguageFragment, host.navController.currentDestination?.id)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertFalse(splashPrefs().getBoolean("using_first_time", true))

        // French picked and confirmed: the app language becomes French.
        val picker = host.childFragmentManager.primaryNavigationFragment as SelectLanguageFragment
        // The language list's slot shows the native ad the screen asked for, in its template.
        assertEquals(View.VISIBLE, picker.binding!!.adContainer.findViewById<NativeAdView>(R.id.mediumNativeAd)?.visibility)
        val list = picker.binding!!.recyclerView
        val french = picker.adapter.locales.indexOfFirst { it.langCode == "fr" }
        list.scrollToPosition(french)
        idle()
        list.findViewHolderForAdapterPosition(french)!!.itemView.performClick()
        picker.binding!!.continueButton.performClick()
        idle(200)
        assertEquals("fr", LocaleHelper.getLanguage(context))

        // The splash, rebuilt in French, goes on to the premium offer; its close opens Home, also in French.
        val rebuilt = controller.get()
        assertEquals(R.id.premiumFragment, rebuilt.host().navController.currentDestination?.id)
        val premium = rebuilt.host().childFragmentManager.primaryNavigationFragment as PremiumFragment
        assertInFrench(R.string.subscription_details, premium.binding!!.subscriptionDetailsText.text)
        idle(3100)
        premium.binding!!.closeIcon.performClick()
        val next = shadowOf(rebuilt).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        idle()
        val main = (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).mainFragment
        assertInFrench(R.string.tab_text, main.binding!!.content.tabLayout.getTabAt(1)!!.text!!)
    }

    @Test
    fun onALaterLaunchBackOnTheAppLanguageListOffersToStopItAndUntickedTheNextLaunchGoesStraightOn() {
        online(true)
        // As the first run leaves it: past first use, the list asked for at each launch, the localization done.
        splashPrefs().edit().putBoolean("using_first_time", false).putBoolean("should_select_language_everytime", true)
            .putInt("localization_status", 2).commit()
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle(12000)
        assertEquals(R.id.selectLanguageFragment, controller.get().host().navController.currentDestination?.id)

        controller.get().onBackPressedDispatcher.onBackPressed()
        idle()
        val sheet = controller.get().supportFragmentManager.findFragmentByTag("LocalizationCheckDialog") as CheckLocalizationDialog
        val box = sheet.requireView().findViewById<CompoundButton>(R.id.check)
        assertTrue(box.isChecked)
        box.performClick()
        sheet.requireView().findViewById<View>(R.id.submitBtn).performClick()
        idle(200)
        // The sheet closes; the splash, rebuilt, goes on to the premium offer.
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("LocalizationCheckDialog"))
        assertEquals(R.id.premiumFragment, controller.get().host().navController.currentDestination?.id)

        // The launch after that leaves the splash as it routes a returning user (Home within a day of the offer).
        val next = start()
        idle(12000)
        assertEquals(HomeActivity::class.java.name, shadowOf(next).nextStartedActivity?.component?.className)
    }

    @Test
    fun aReturningUserOnlineSeesTheSplashAdThenIsOfferedPremium() {
        online(true)
        splashPrefs().edit().putBoolean("using_first_time", false).commit()
        val activity = start()
        // Play's update check can't answer here (no Play Store); its "no update" answer raises this flag.
        activity.showLanguageLiveData.value = true
        idle()
        val splash = activity.host().childFragmentManager.primaryNavigationFragment as SplashFragment
        assertEquals(View.VISIBLE, splash.binding!!.adContainer.findViewById<NativeAdView>(R.id.cameraNativeAD)?.visibility)
        idle(12000)
        val host = activity.host()
        assertEquals(R.id.premiumFragment, host.navController.currentDestination?.id)
        assertEquals("fromSplash", host.childFragmentManager.primaryNavigationFragment!!.requireArguments().getString("argName"))
    }

    /**
     * The app's own remote-config fetch answered (AppStart's listener): a malformed ad config is skipped without a
     * crash, a valid one is published. Other starts in the same run may publish the default config meanwhile.
     */
    @Test
    fun theAnsweredRemoteConfigPublishesAValidAdConfigAndSkipsAMalformedOne() {
        val appStart = context as com.almefen.translator.translate.all.languages.translator.app.di.AppStart
        val repository = appStart.firebaseConfigLazy.value as app.ads2.AppRepositoryImpl
        val published = mutableListOf<String?>()
        repository.adConfigState.observeForever { published += it?.homeNAd?.id }
        for (json in listOf("{", """{"homeNativeAd":{"adId":"home-unit","adShow":false}}""")) {
            val defaults = repository.remoteConfig.setDefaultsAsync(mapOf<String, Any>("remote_ad_release_key" to json))
            until { defaults.isComplete }
            app.di.RemoteConfigCompleteListener(appStart, 0).onComplete(Tasks.forResult<Any>(true))
            idle()
        }
        // The remote config outlives this test's application: the app's own defaults go back for the tests after it.
        com.almefen.translator.translate.all.languages.translator.app.remoteconfig.FirebaseConnection().initFirebase()
        until { repository.remoteConfig.getString("remote_ad_release_key") == "{}" }
        assertTrue("home-unit" in published)
    }

    /** [shown] is the French text of [id], which is not its English one. */
    private fun assertInFrench(id: Int, shown: CharSequence) {
        val french = context.createConfigurationContext(Configuration(context.resources.configuration).apply { setLocale(Locale.FRENCH) })
        assertEquals(french.getString(id), shown.toString())
        assertNotEquals(context.getString(id), shown.toString())
    }

    /** The store the splash's settings read (the tiny-db preferences). */
    private fun splashPrefs() = org.koin.core.context.GlobalContext.get().get<app.ads3.SettingsViewModel>()
        .let { (it.tinyDbRepository as app.ads2.AdCounterStore).tinyDB.preferences }
}
