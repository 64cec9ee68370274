/*
 * Drives the conversation tab end to end under Robolectric. A local TranslateServer answers the
 * translation requests, the speech recogniser is faked through activity results, and the Room
 * table and the RecyclerView rows are checked against each other. setUp points the app at the
 * server, fixes English to Spanish, goes online and resets tap clocks before each test; tearDown
 * stops the server. Helpers run in order: openConversation, then speak for each utterance, then
 * until to wait for the adapter.
 */
package app.callbacks

import testsupport.resetTapClocks
import testsupport.chooseEnglishToSpanish
import testsupport.goOnline
import testsupport.serveTranslations
import testsupport.idle
import testsupport.mainFragment
import testsupport.startAtMainScreen
import testsupport.until

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.database.AppDataBase
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.ConvHFragment
import app.data.dao.TranslationDaoImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.translate.TranslateServer

/** The conversation tab: each side's utterance is translated into the other side's language, kept and shown. */
@RunWith(RobolectricTestRunner::class)
class ConversationTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server.
     */
    private val server = TranslateServer()

    @Before
    fun setUp() {
        serveTranslations(server)
        chooseEnglishToSpanish()
        goOnline()
        // Reset before each test so taps from an earlier test don't carry over.
        resetTapClocks()
    }

    @After
    fun tearDown() = server.stop()

    /** From HomeActivity through the landing screen to the main screen's conversation tab. */
    private fun openConversation(): Pair<HomeActivity, ConversationFragment> {
        val (activity, host) = startAtMainScreen()
        val content = host.mainFragment.binding!!.content
        // Tab 2 is the conversation tab; selecting it makes the pager create that page.
        content.tabLayout.getTabAt(2)!!.select()
        idle()
        // instantiateItem returns the fragment the pager adapter already holds for position 2, the
        // one the tab shows.
        return activity to content.viewPager.adapter!!.instantiateItem(content.viewPager, 2) as ConversationFragment
    }

    /** Taps [mic], checks the recogniser is asked for [language], and answers with [spoken]. */
    private fun speak(activity: Activity, mic: android.view.View, language: String, spoken: String) {
        mic.performClick()
        idle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        // The left mic asks for en-GB and the right one for es in the tests below.
        assertEquals(language, request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // The recogniser's answer carries a single candidate, the spoken text.
        val result = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(spoken))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result)
        idle()
    }

    private fun rows(fragment: ConversationFragment): List<Pair<String, String>> {
        val list = fragment.binding!!.conversationRecyclerView
        // Nothing draws the list in a test, so measuring and laying it out at 1080 by 1920 makes
        // it attach its row views.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            // The two sides' rows use different view ids, so each lookup tries the first id and
            // falls back to the second.
            val said = row.findViewById<TextView>(R.id.firstFromTextTranslatorID) ?: row.findViewById(R.id.firstFromTextTranslatorID2)
            val translated = row.findViewById<TextView>(R.id.firstFromTextTranslatedID) ?: row.findViewById(R.id.firstFromTextTranslatedID2)
            said.text.toString() to translated.text.toString()
        }
    }

    @Test
    fun eachSidesUtteranceIsTranslatedIntoTheOtherSidesLanguageKeptAndShown() {
        val (activity, fragment) = openConversation()
        val binding = fragment.binding!!

        speak(activity, binding.fromVoiceIconId, "en-GB", "hello")
        // Waiting on the adapter means the second utterance is spoken only after the first
        // translation is in.
        until { fragment.adapter!!.messages.size == 1 }
        speak(activity, binding.toVoiceIconId, "es", "gracias")
        until { fragment.adapter!!.messages.size == 2 }

        val dao = GlobalContext.get().get<AppDataBase>().getTranslationDao() as TranslationDaoImpl
        val stored = runBlocking { dao.getConversations().first() }
        // The server turns hello into hola and gracias into thank you, so each side ends up in the
        // other side's language.
        assertEquals(listOf("hello" to "hola", "gracias" to "thank you"), stored.map { it.fromLangText to it.toLangText })
        // viewType 1 is the left speaker, translated into Spanish; viewType 2 is the right
        // speaker, translated into English.
        assertEquals(listOf(1 to "es", 2 to "en"), stored.map { it.viewType to it.proLangCode })
        // The shown rows match the stored ones in the same order.
        assertEquals(listOf("hello" to "hola", "gracias" to "thank you"), rows(fragment))
    }

    @Test
    fun theHistoryIconShowsAfterTheFirstMessageListsTheConversationAndDeletingTheSelectionEmptiesTheTable() {
        val (activity, fragment) = openConversation()
        speak(activity, fragment.binding!!.fromVoiceIconId, "en-GB", "good morning")
        until { fragment.adapter!!.messages.size == 1 }
        val main = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        val content = main.mainFragment.binding!!.content
        // The tab's history icon shows once it holds a message, without leaving the tab.
        assertEquals(View.VISIBLE, content.adCloseIcon.visibility)
        content.adCloseIcon.performClick()
        idle()
        // After the click, primaryNavigationFragment is the history screen that it opened.
        val history = main.childFragmentManager.primaryNavigationFragment as ConvHFragment
        until { history.adapter.items.size == 1 }
        assertEquals("good morning", history.adapter.items[0].fromLangText)

        // Selects every item and deletes them; the screen then returns to the main destination,
        // which the until below waits for.
        history.binding!!.allSelectionIcon.performClick()
        history.binding!!.deleteBtnID.performClick()
        val dao = GlobalContext.get().get<AppDataBase>().getTranslationDao() as TranslationDaoImpl
        until { main.navController.currentDestination?.id == R.id.mainFragment }
        assertEquals(R.id.mainFragment, main.navController.currentDestination?.id)
        // The table itself is emptied, not just the shown list.
        assertEquals(0, runBlocking { dao.getConversations().first() }.size)
    }
}
