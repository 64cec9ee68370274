package com.almefen.translator.translate.all.languages.translator.app.ui

import testsupport.goOnline
import testsupport.idleFrame

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.notification.Spotlight
import androidx.navigation.fragment.NavHostFragment
import app.callbacks.ConversationFragment
import app.phrases2.PhrasesFragment
import app.screens.CameraFragment
import app.screens.ExitAdCallback
import app.screens.ExitBottomSheetDialog
import app.screens.MultiInterstitialCallback
import com.google.android.gms.ads.nativead.NativeAdView
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.LandingScreen
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.mainFragment.MainFragment
import home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class HomeShellTest {

    /** Online: without a network the landing screen goes straight on to the main screen. */
    private fun online() {
        goOnline()
    }

    /** HomeActivity started as the app starts it; the main graph opens on the landing screen. */
    private fun startOnLanding(): Pair<ActivityController<HomeActivity>, NavHostFragment> {
        online()
        // The landing screen's endless animation would otherwise move the clock on every frame, past
        // its 3 s display timer (which leaves for the main screen) within one idle.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idleFrame()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.landingScreen, host.navController.currentDestination?.id)
        return controller to host
    }

    /** From the landing screen, the feature [button] taken to the main screen. */
    private fun openFromLanding(button: (LandingScreen) -> View): MainFragment {
        val (_, host) = startOnLanding()
        val landing = host.childFragmentManager.primaryNavigationFragment as LandingScreen
        // The feature buttons take a click two seconds after the screen starts.
        idleFrame(2100)
        button(landing).performClick()
        idleFrame()
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
        return host.childFragmentManager.primaryNavigationFragment as MainFragment
    }

    @Test
    fun landingTextFeatureOpensTheMainScreenOnTheTextTabWithTheHomeNativeAdAndEachTabShowsItsPage() {
        val main = openFromLanding { it.binding!!.skipButton }
        val content = main.binding!!.content
        assertEquals(1, content.viewPager.currentItem)
        val bottomBar = main.binding!!.bottomBar
        assertEquals(View.VISIBLE, bottomBar.visibility)
        assertEquals(View.VISIBLE, bottomBar.findViewById<NativeAdView>(R.id.mainNativeAd)?.visibility)

        val pages = linkedMapOf(2 to ConversationFragment::class.java, 3 to PhrasesFragment::class.java, 1 to HomeFragment::class.java)
        for ((tab, page) in pages) {
            content.tabLayout.getTabAt(tab)!!.select()
            idleFrame()
            assertEquals(tab, content.viewPager.currentItem)
            val shown = content.viewPager.adapter!!.instantiateItem(content.viewPager, tab)
            assertEquals(page, shown.javaClass)
            assertNotNull((shown as androidx.fragment.app.Fragment).view?.parent)
        }
    }

    /** On a first run the Text tab's tutorial waits while the Camera tab shows, and shows once the Text tab is selected. */
    @Test
    fun landingCameraFeatureOpensTheMainScreenOnTheCameraTab() {
        val main = openFromLanding { it.binding!!.languageButton }
        val content = main.binding!!.content
        assertEquals(0, content.viewPager.currentItem)
        assertEquals(CameraFragment::class.java, content.viewPager.adapter!!.instantiateItem(content.viewPager, 0).javaClass)
        val home = content.viewPager.adapter!!.instantiateItem(content.viewPager, 1) as HomeFragment
        val decor = main.requireActivity().window.decorView as ViewGroup
        val spotlights = { (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<Spotlight>() }
        // Robolectric draws no frame on its own; the tutorial starts before the scroll view's next draw.
        idleFrame(1100)
        home.binding!!.contentScrollView.requestLayout()
        idleFrame()
        assertTrue(spotlights().isEmpty())

        content.tabLayout.getTabAt(1)!!.select()
        idleFrame(1100)
        home.binding!!.contentScrollView.requestLayout()
        idleFrame()
        assertEquals(1, spotlights().size)
    }

    @Test
    fun backOnTheLandingScreenOffersTheExitSheetEachTime() {
        val (controller, host) = startOnLanding()
        val activity = controller.get()
        val landing = host.childFragmentManager.primaryNavigationFragment as LandingScreen
        // The exit interstitial failed to load, so the exit native ad is requested in its place.
        (landing.adManager.adRepository as app.ads2.AdManager).homeInterstitialAd = null
        ExitAdCallback(landing, activity).invoke(null)
        idleFrame()

        repeat(2) {
            activity.onBackPressedDispatcher.onBackPressed()
            idleFrame()
            val sheet = activity.supportFragmentManager.findFragmentByTag("ExitBottom") as ExitBottomSheetDialog?
            assertNotNull(sheet)
            assertTrue(sheet!!.dialog!!.isShowing)
            sheet.dismiss()
            idleFrame()
        }
        assertEquals(R.id.landingScreen, host.navController.currentDestination?.id)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun landingShowsItsNativeAdAndThePreHomeInterstitialsDismissalOpensTheMainScreen() {
        val (_, host) = startOnLanding()
        val landing = host.childFragmentManager.primaryNavigationFragment as LandingScreen
        idleFrame(2100)
        val adView = landing.binding!!.adContainer.findViewById<NativeAdView>(R.id.landingNativeAd)
        assertEquals(View.VISIBLE, adView?.visibility)
        val interstitial = landing.adManager.secondInterstitialAd
        assertNotNull(interstitial)

        landing.binding!!.skipButton.performClick()
        assertEquals(R.id.landingScreen, host.navController.currentDestination?.id)
        idleFrame()
        // Shown, then dismissed: its callback cleared the ad and opened the main screen.
        assertTrue(interstitial!!.fullScreenContentCallback is MultiInterstitialCallback)
        assertNull(landing.adManager.secondInterstitialAd)
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun backInTheForegroundTheAppShowsItsLoadedAppOpenAdAndLoadsTheNext() {
        val (controller, host) = startOnLanding()
        val landing = host.childFragmentManager.primaryNavigationFragment as LandingScreen
        val manager = (landing.adManager.adRepository as app.ads2.AdManager).adLoadState!!
        val loaded = manager.appOpenAd
        assertNotNull(loaded)

        // The process leaves the foreground 700 ms after its last activity stops, and comes back.
        controller.pause().stop()
        idleFrame(1000)
        controller.start().resume()
        idleFrame(300)
        assertTrue(loaded!!.fullScreenContentCallback is MultiInterstitialCallback)
        assertNotNull(manager.appOpenAd)
        assertNotSame(loaded, manager.appOpenAd)
    }
}
