/*
 * Tests the phrases tab against a local TranslateServer. Before each test, setUp serves
 * translations from that server, sets English → Spanish and goes online, and tearDown stops the
 * server afterwards. openCategory opens the main screen's tab 3 and checks the grid holds 30
 * categories. It finds the category by its title, scrolls to it and taps it, then checks that
 * navigation reached phraseTypeFragment2 showing that title. The tests check the first phrases of
 * three categories. Expanding a phrase must show a translation and store exactly one recent row
 * with that text.
 */
package app.phrases2

import testsupport.layout
import testsupport.chooseEnglishToSpanish
import testsupport.goOnline
import testsupport.serveTranslations
import testsupport.idle
import testsupport.mainFragment
import testsupport.startAtMainScreen
import testsupport.until

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.data.dao.TranslationDaoImpl
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.database.AppDataBase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.translate.TranslateServer
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.phrasesFragment.PhrasesFragment as PhraseListFragment

/** The phrases tab: a category opens its phrases; an expanded phrase shows its translation and is kept as a recent. */
@RunWith(RobolectricTestRunner::class)
class PhrasesTabTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own server.
     */
    private val server = TranslateServer()

    @Before
    fun setUp() {
        serveTranslations(server)
        chooseEnglishToSpanish()
        goOnline()
    }

    @After
    fun tearDown() = server.stop()

    /** From HomeActivity to the main screen's phrases tab, then a tap on the category titled [title]. */
    private fun openCategory(title: String): Pair<NavHostFragment, PhraseListFragment> {
        val (_, host) = startAtMainScreen()
        val content = host.mainFragment.binding!!.content
        // Tab index 3 is the phrases tab, and the same index is used to fetch its pager page
        // below.
        content.tabLayout.getTabAt(3)!!.select()
        idle()
        val grid = content.viewPager.adapter!!.instantiateItem(content.viewPager, 3) as PhrasesFragment
        val list = grid.binding!!.phrasesRecyclerViewID
        // The category grid always lists 30 entries.
        assertEquals(30, list.adapter!!.itemCount)
        // indexOfFirst gives -1 when no title matches. No view holder is then found, and the !!
        // below throws.
        val position = (grid.phraseAdapter!!.items).indexOfFirst { it.titlePhraseType == title }
        // Scrolling and laying out ensure the target category's view holder is bound before its
        // findViewHolder lookup.
        list.scrollToPosition(position)
        layout(list)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        assertEquals(R.id.phraseTypeFragment2, host.navController.currentDestination?.id)
        val phrases = host.childFragmentManager.primaryNavigationFragment as PhraseListFragment
        assertEquals(title, phrases.binding!!.titleID.text.toString())
        return host to phrases
    }

    @Test
    fun greetingsListsItsPhrasesAndAnExpandedOneShowsItsSpanishAndIsKeptAsARecent() {
        val (_, phrases) = openCategory("Greetings")
        val adapter = phrases.phraseAdapter!!
        assertEquals("What's your name?", adapter.items[0].phrase)

        val list = phrases.binding!!.phrasesDataRecyclerViewID
        // Expanding group 0 shows the first phrase, whose translation arrives afterwards.
        list.expandGroup(0)
        layout(list)
        // The test waits until the expanded phrase's text view holds a non-empty translation.
        until { adapter.phraseTextView?.text?.isNotEmpty() == true }
        val shown = adapter.phraseTextView!!.text.toString()

        val dao = GlobalContext.get().get<AppDataBase>().getTranslationDao() as TranslationDaoImpl
        val recents = runBlocking { dao.getRecentHistory().first() }
        // Exactly one recent row is stored: the phrase, the translation shown on screen and the
        // target code "es".
        assertEquals(listOf(Triple("What's your name?", shown, "es")), recents.map { Triple(it.translatorText, it.translatedText, it.toLangCode) })
        assertEquals("Qué es vuestro nombre?", shown)
    }

    @Test
    fun livingListsItsOwnPhrases() {
        val (_, phrases) = openCategory("Living")
        // The first two phrases differ per category, showing that each category loads its own
        // list.
        assertEquals(listOf("Where do you live?", "I live in an apartment"), phrases.phraseAdapter!!.items.take(2).map { it.phrase })
    }

    @Test
    fun shoppingListsItsOwnPhrases() {
        val (_, phrases) = openCategory("Shopping")
        // These are the same checks as for Living, with Shopping's own first two phrases.
        assertEquals(listOf("How much is this?", "Where is the shopping centre?"), phrases.phraseAdapter!!.items.take(2).map { it.phrase })
    }
}
