package home

import testsupport.layout
import testsupport.goOnline
import testsupport.idle
import testsupport.startAtMainScreen
import testsupport.until

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.notification.Spotlight
import androidx.navigation.fragment.NavHostFragment
import app.ads4.LocalPreferences
import app.data.dao.TranslationDaoImpl
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.database.AppDataBase
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.homeResultFragment.HomeResultFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.mainFragment.MainFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.Shadows.shadowOf
import android.speech.tts.TextToSpeech
import app.ads4.shutdownTts
import app.ads4.textToSpeech
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.languageFragment.LanguageFragment
import java.util.Locale
import stubs.translate.Apertium
import stubs.translate.TranslateServer

/**
 * The text tab, reached as a user reaches it (HomeActivity → main screen → text tab): text typed in a
 * language pair is translated online (the local server, apertium), the result screen shows both
 * texts, the pair is kept in recent_tb and listed on the tab.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTranslateTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = TranslateServer()
    private lateinit var host: NavHostFragment

    @Before
    fun setUp() {
        System.setProperty("translate.base.url", "http://127.0.0.1:${server.start()}")
        goOnline()
    }

    @After
    fun tearDown() = server.stop()

    private fun languages(fromName: String, fromCode: String, toName: String, toCode: String) {
        val prefs = LocalPreferences.getInstance(context)
        prefs.putString("fromlanguage", fromName)
        prefs.putString("languageFromCode", fromCode)
        prefs.putString("tolanguage", toName)
        prefs.putString("languageToCode", toCode)
        // the rating prompt was answered before
        prefs.putBoolean("rated", true)
    }

    private fun current() = host.childFragmentManager.primaryNavigationFragment

    /** HomeActivity as the launcher starts it; from the landing screen, its skip button opens the main screen on the text tab. */
    private fun start(): HomeFragment {
        host = startAtMainScreen().second
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
        until { home()?.binding != null }
        // The tab's translate button ignores taps closer than 2 s to the last one, measured from boot.
        idle(3000)
        return home()!!
    }

    private fun home(): HomeFragment? {
        val pager = (current() as? MainFragment)?.binding?.content?.viewPager ?: return null
        return pager.adapter?.instantiateItem(pager, pager.currentItem) as? HomeFragment
    }

    private fun translate(home: HomeFragment, text: String) {
        home.binding!!.inputText.setText(text)
        home.binding!!.translateText.performClick()
    }

    private fun resultScreen(): HomeResultFragment? = current() as? HomeResultFragment

    /** [text] translated English → Spanish from the text tab, once the result screen shows the translation. */
    private fun translatedEnglishToSpanish(text: String) {
        languages("English", "en", "Spanish", "es")
        translate(start(), text)
        until { resultScreen()?.binding?.outputText?.text?.isNotEmpty() == true }
    }

    private fun stored() = runBlocking { (GlobalContext.get().get<AppDataBase>().getTranslationDao() as TranslationDaoImpl).getRecentHistory().first() }

    @Test
    fun textIsTranslatedShownKeptAndBookmarked() {
        translatedEnglishToSpanish("good morning")

        val result = resultScreen()!!.binding!!
        assertEquals("good morning", result.inputText.text.toString())
        assertEquals("buenos días", result.outputText.text.toString())
        assertEquals(listOf("good morning" to "buenos días"), stored().map { it.translatorText to it.translatedText })

        // The star on the result screen bookmarks the stored pair.
        result.bookmarkButton.performClick()
        until { stored().single().isBookMark }
        assertTrue(stored().single().isBookMark)

        // Back on the tab, the list shows it.
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        until { home()?.binding?.recentTranslateRecyclerView?.childCount == 1 }
        val row = home()!!.binding!!.recentTranslateRecyclerView.getChildAt(0)
        assertEquals("good morning", row.findViewById<TextView>(R.id.fromLangTransID).text.toString())
        assertEquals("buenos días", row.findViewById<TextView>(R.id.toLangTransID).text.toString())
    }

    @Test
    fun autoDetectLabelsTheDetectedLanguage() {
        languages("Auto-Detect", "dt", "English", "en")
        translate(start(), "Buenos días amigo, ¿cómo estás hoy?")
        until { resultScreen()?.binding?.fromLanguage?.text?.trim() == "Spanish" }

        val result = resultScreen()!!.binding!!
        assertEquals("Spanish", result.fromLanguage.text.trim().toString())
        assertEquals("SPANISH", result.pronounceInputText.text.trim().toString())
        assertEquals("Buenos días amigo, ¿cómo estás hoy?", result.inputText.text.toString())
        assertNotEquals("", result.outputText.text.toString())
    }

    /** The swap button swaps the pair, its labels and the direction of the next translation; a second swap swaps back. */
    @Test
    fun swapTurnsTheLabelsAndTheTranslationAround() {
        languages("English", "en", "Spanish", "es")
        val home = start()
        val labels = { home()!!.binding!!.fromLanguageLayoutID.text.toString() to home()!!.binding!!.toLanguageLayoutID.text.toString() }
        val before = labels()
        home.binding!!.languageExchangeID.performClick()
        idle()
        assertEquals(before.second to before.first, labels())
        translate(home, "la casa es muy grande")
        val english = Apertium.translate("es", "en", "la casa es muy grande").trim()
        until { resultScreen()?.binding?.outputText?.text?.toString() == english }
        assertEquals(english, resultScreen()!!.binding!!.outputText.text.toString())

        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        until { home()?.binding != null }
        home()!!.binding!!.languageExchangeID.performClick()
        idle()
        assertEquals(before, labels())
    }

    /** A plus sign, which a query string reads as a space, reaches the translator as typed. */
    @Test
    fun aPlusSignInTheTextReachesTheTranslator() {
        val text = "Tom + Jerry are friends"
        translatedEnglishToSpanish(text)
        assertEquals(Apertium.translate("en", "es", text).trim(), resultScreen()!!.binding!!.outputText.text.toString().trim())
    }

    @Test
    fun aPairTheServerLacksShowsTranslationNotAvailable() {
        languages("English", "en", "French", "fr")
        translate(start(), "good morning")
        until { ShadowToast.getTextOfLatestToast() == context.getString(R.string.translation_not_available) }

        assertEquals(context.getString(R.string.translation_not_available), ShadowToast.getTextOfLatestToast())
        assertEquals("", resultScreen()!!.binding!!.outputText.text.toString())
    }

    @Test
    fun emptyInputTranslatesNothing() {
        languages("English", "en", "Spanish", "es")
        translate(start(), "   ")
        until { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(context.getString(R.string.empty), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
        assertTrue(stored().isEmpty())
    }

    @Test
    fun offlineWithBothModelsDownloadedTranslatesOnTheDevice() {
        // No translation server answers: only the models on the device can translate.
        server.stop()
        languages("Spanish", "es", "English", "en")
        // The language screen's offline demo, which holds back presses while it shows, was seen before.
        LocalPreferences.getInstance(context).putBoolean("offline_demo_view_language_screen", true)
        // English's model comes with the app; Spanish's is downloaded on the language screen.
        start().binding!!.fromLanguageLayoutID.performClick()
        idle()
        val languages = current() as LanguageFragment
        languages.binding!!.searchView.setQuery("Spanish", false)
        until { languages.adapter.displayedItems.all { "Spanish" in it.languageName } }
        val list = languages.binding!!.languageRecyclerView
        layout(list)
        list.getChildAt(0).findViewById<View>(R.id.tickImageViewID).performClick()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.downloadBtnID).performClick()
        until { languages.adapter.originalList.first { it.languageCode == "es" }.offlineStatus == 1 }
        languages.binding!!.backIcon.performClick()
        until { home()?.binding != null }
        idle(3000)

        goOnline(false)
        translate(home()!!, "Mi hermano pequeño come una manzana roja todos los días.")
        until { resultScreen()?.binding?.outputText?.text?.isNotEmpty() == true }
        assertEquals("My small brother eats a red apple every day.", resultScreen()!!.binding!!.outputText.text.toString())
    }

    /** On the result screen each speaker has the speech engine speak its own text in its own language. */
    @Test
    fun eachSpeakerOnTheResultScreenSpeaksItsTextInItsLanguage() {
        // A fresh process: no engine yet. The device has English and Spanish voices.
        shutdownTts()
        ShadowTextToSpeech.addLanguageAvailability(Locale("en"))
        ShadowTextToSpeech.addLanguageAvailability(Locale("es"))
        translatedEnglishToSpanish("good morning")
        val result = resultScreen()!!.binding!!

        // The first tap starts the engine, which speaks once it is ready.
        result.pronounceInputText.performClick()
        val engine = shadowOf(textToSpeech)
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        idle()
        assertEquals("good morning" to Locale("en"), engine.lastSpokenText to engine.currentLanguage)

        result.pronounceOutputLangText.performClick()
        idle()
        assertEquals("buenos días" to Locale("es"), engine.lastSpokenText to engine.currentLanguage)
    }

    /** Share "as voice" synthesizes the translation on a live engine and shares the written file as audio. */
    @Test
    fun shareAsVoiceSharesTheSynthesizedTranslation() {
        translatedEnglishToSpanish("the weather is nice today")
        val screen = resultScreen()!!
        screen.binding!!.shareButton.performClick()
        idle()
        // The device's speech service writes the file and reports it done.
        val engine = shadowOf(screen.speechManager!!.tts)
        engine.simulateSynthesizeToFileResult(TextToSpeech.SUCCESS)
        screen.resultViews!!.asVoice.performClick()
        idle()

        assertFalse(engine.isShutdown)
        assertEquals(screen.binding!!.outputText.text.toString(), engine.lastSynthesizeToFileText)
        val chooser = shadowOf(screen.requireActivity()).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to "audio/*", send.action to send.type)
        val file = engine.lastSynthesizeToFile
        assertEquals(FileProvider.getUriForFile(context, "${context.packageName}.provider", file),
            send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        assertFalse(screen.shareDialog!!.isShowing)
    }

    /**
     * The result screen's to-language label opens the language list; a new target translates the input
     * again into the new pair. Coming back from the from-label's list without a pick changes nothing.
     */
    @Test
    fun aTargetPickedFromTheResultScreenTranslatesTheInputAgain() {
        translatedEnglishToSpanish("the old man reads a book in the garden")

        resultScreen()!!.binding!!.toLanguage.performClick()
        idle()
        assertEquals(R.id.languageFragment, host.navController.currentDestination?.id)
        assertEquals("to", LocalPreferences.getInstance(context).getString("from_to_selected_lang"))
        val languages = current() as LanguageFragment
        languages.binding!!.searchView.setQuery("Catalan", false)
        until { languages.adapter.displayedItems.all { "Catalan" in it.languageName } }
        val list = languages.binding!!.languageRecyclerView
        layout(list)
        list.getChildAt(0).performClick()
        val catalan = Apertium.translate("en", "ca", "the old man reads a book in the garden").trim()
        until { resultScreen()?.binding?.outputText?.text?.toString() == catalan }
        idle()
        val result = resultScreen()!!.binding!!
        assertEquals("the old man reads a book in the garden", result.inputText.text.toString())
        assertEquals(catalan, result.outputText.text.toString())
        assertEquals("English" to "Catalan", result.fromLanguage.text.trim().toString() to result.toLanguage.text.trim().toString())
        result.bookmarkButton.performClick()
        until { stored().any { it.isBookMark } }
        assertEquals("ca", stored().single { it.isBookMark }.toLangCode)

        result.fromLanguage.performClick()
        idle()
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        until { resultScreen()?.binding?.outputText?.text?.toString() == catalan }
        idle()
        val back = resultScreen()!!.binding!!
        assertEquals(listOf("the old man reads a book in the garden", catalan, "English", "Catalan"),
            listOf(back.inputText, back.outputText, back.fromLanguage, back.toLanguage).map { it.text.trim().toString() })
    }

    /** On first use the tab's two-step tutorial shows over it with the input locked; its last "next" ends it for good. */
    @Test
    fun firstUseShowsTheTutorialUntilItsLastStep() {
        val home = start()
        // Robolectric draws no frame on its own; the tutorial starts before the scroll view's next draw.
        home.binding!!.contentScrollView.requestLayout()
        idle()
        val decor = home.requireActivity().window.decorView as ViewGroup
        val spotlight = (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<Spotlight>().single()
        assertFalse(home.binding!!.inputText.isEnabled)

        spotlight.findViewById<View>(R.id.next_target).performClick()
        assertEquals(1, spotlight.getCurrentPage())
        spotlight.findViewById<View>(R.id.next_target).performClick()
        idle()
        assertNull(spotlight.parent)
        assertTrue(home.binding!!.inputText.isEnabled)
        assertFalse(home.settingsViewModel.isLogsFirstTime())
    }
}
