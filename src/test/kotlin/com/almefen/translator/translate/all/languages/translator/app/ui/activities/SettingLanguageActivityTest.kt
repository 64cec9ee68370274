package com.almefen.translator.translate.all.languages.translator.app.ui.activities

import testsupport.goOnline

import android.content.Context
import android.os.Looper
import android.view.View
import com.almefen.translator.translate.all.languages.translator.app.utils.LocaleHelper
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Settings → app language: the picked language is applied and the app goes back home in it. */
@RunWith(RobolectricTestRunner::class)
class SettingLanguageActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @After fun stop() { stopKoin() }

    @Test
    fun pickingALanguageAndSavingAppliesItAndOpensHome() {
        goOnline(false)
        val activity = Robolectric.buildActivity(SettingLanguageActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.binding!!
        binding.rvLanguages.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        binding.rvLanguages.layout(0, 0, 480, 2000)

        // Row 1 is Afrikaans; the check moves to it, then save applies it.
        binding.rvLanguages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Taps are throttled app-wide (allowClick, 2 s), so the clock moves past any earlier tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        binding.btnLanguageSaved.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("af", LocaleHelper.getLanguage(context))
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
