/*
 * Drives the app-language setting end to end: starting offline at the main screen, openSettings
 * taps the settings button, the app-language row starts SettingLanguageActivity, and the test
 * builds that activity from the captured intent, ticks German and saves. It then checks that
 * LocaleHelper holds "de", that HomeActivity is started next, and that a freshly started main
 * screen's settings show German text. Tap clocks are reset before each test, and Koin is stopped
 * after it so the next test's application can start it again.
 */
package com.almefen.translator.translate.all.languages.translator.app.ui.activities

import testsupport.goOnline
import testsupport.idle
import testsupport.resetTapClocks
import testsupport.mainFragment
import testsupport.startAtMainScreen

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SettingFragment
import com.almefen.translator.translate.all.languages.translator.app.utils.LocaleHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** Settings → app language: the picked language is applied and the app goes back home in it. */
@RunWith(RobolectricTestRunner::class)
class SettingLanguageActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @After fun stop() { stopKoin() }

    @Before
    fun resetTaps() = resetTapClocks()

    @Test
    fun pickingGermanFromSettingsAppLanguageMakesTheSettingsScreenReadGerman() {
        goOnline(false)
        val home = startAtMainScreen().first
        openSettings(home).binding!!.localizationID.performClick()
        // Robolectric only records the started intent, so the test builds the activity from it
        // itself.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(SettingLanguageActivity::class.java.name, started?.component?.className)
        val activity = Robolectric.buildActivity(SettingLanguageActivity::class.java, started).setup().get()
        idle()
        val binding = activity.binding!!
        // The list is measured and laid out by hand at 480×2000 px so that its rows, German's
        // included, are bound and can be found by adapter position.
        binding.rvLanguages.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        binding.rvLanguages.layout(0, 0, 480, 2000)

        // The check moves to German, then save applies it.
        val german = LocaleHelper.localesList.indexOfFirst { it.langCode == "de" }
        // German's index in LocaleHelper.localesList serves as the adapter position, so the
        // adapter must list the locales in that same order.
        binding.rvLanguages.findViewHolderForAdapterPosition(german)!!.itemView.performClick()
        binding.btnLanguageSaved.performClick()
        // Lets the work that save posts run before the stored language and the next activity are
        // read.
        idle()
        assertEquals("de", LocaleHelper.getLanguage(context))
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)

        // Home, started afresh, shows its settings in German, the app language row naming it.
        val setting = openSettings(startAtMainScreen().first).binding!!
        // The expected label comes from a context switched to Locale.GERMAN, and the
        // assertNotEquals below shows that the German and default strings differ, so a match
        // proves the switch.
        val germanContext = context.createConfigurationContext(Configuration(context.resources.configuration).apply { setLocale(Locale.GERMAN) })
        val label = (setting.localizationID.getChildAt(0) as TextView).text.toString()
        assertEquals(germanContext.getString(R.string.app_language), label)
        assertNotEquals(context.getString(R.string.app_language), label)
        assertEquals(LocaleHelper.localesList[german].langName, setting.languageText.text.toString())
    }

    private fun openSettings(home: HomeActivity): SettingFragment {
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The settings button ignores taps within 200 ms of the last one.
        idle(300)
        host.mainFragment.binding!!.content.actionButton.performClick()
        idle(300)
        return host.childFragmentManager.primaryNavigationFragment as SettingFragment
    }
}
