/*
 * Drives the history and favourites screens under Robolectric. Rows are written straight into the
 * recent_tb table, and each test checks both what the lists show and what the DAO reads back. Each
 * test seeds rows with store and reaches a screen through openFromSettings: the main screen, then
 * the settings button, then a settings row. It then waits with until for the adapter to fill and
 * calls layout before it reads or taps a child view. The AppDataBase comes from the Koin
 * GlobalContext, so raw SQL inserts, the app's screens and the DAO reads all see the same tables.
 * resetProcessState runs before every test because the process-wide state it clears outlives each
 * test.
 */
package app.history

import testsupport.resetTapClocks

import testsupport.layout
import testsupport.idle
import testsupport.mainFragment
import testsupport.startAtMainScreen
import testsupport.until

import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.data.dao.TranslationDaoImpl
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.database.AppDataBase
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SettingFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.favoriteFragment.FavoriteFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.recentFragment.RecentFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** History (from settings): stored translations grouped by day; a selected row is deleted from the list and the table. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000. It places rows a whole number of
     * days before now.
     */
    private val day = 24 * 60 * 60 * 1000L

    /**
     * One JVM runs every test: Robolectric restarts SystemClock for each while the app's click
     * debounce keeps the last test's time, and a history left in selection mode (reset when its
     * screen is destroyed) stays so.
     */
    @org.junit.Before
    fun resetProcessState() {
        // selectionMode is a static flag on CoroutineLauncher. Clearing it makes a history row tap
        // behave as on a fresh screen, not as a selection toggle.
        coroutines.CoroutineLauncher.selectionMode = false
        resetTapClocks()
    }

    /**
     * This is a getter, so it looks the database up on every use and follows whichever Koin
     * context the current test started.
     */
    private val dao get() = GlobalContext.get().get<AppDataBase>().getTranslationDao() as TranslationDaoImpl

    /** A stored translation; [bookmarked] gives its bookmark time (history_text), 0 for none. */
    private fun store(text: String, translated: String, date: Long, bookmarked: Long = 0L) {
        // Raw SQL bypasses the DAO, so a row can carry any translated_date and history_text. The
        // arguments bind in order: text, translated, bookmarked, the bookmark flag and date. The
        // flag is derived: bookmarked 0 gives is_bookmark 0, and any other value gives 1. The
        // language columns are fixed to English → Spanish.
        GlobalContext.get().get<AppDataBase>().openHelper.writableDatabase.execSQL(
            "INSERT INTO recent_tb (translator_text, translated_text, history_text, is_bookmark, from_lang_code, to_lang_code, " +
                "from_lang_name, to_lang_name, undo_redo, translated_date, history_with_bookmark) VALUES (?, ?, ?, ?, 'en', 'es', 'English', 'Spanish', 0, ?, 1)",
            arrayOf<Any>(text, translated, bookmarked, if (bookmarked != 0L) 1 else 0, date))
    }

    /** The list as shown: headings and "text → translation" rows. */
    private fun shown(list: RecyclerView): List<String> {
        // The RecyclerView must be laid out before it has children. Only attached children are
        // read, so rows outside the laid-out area would not appear.
        layout(list)
        // Day headings are bare TextViews. Item rows join their fromLangTransID and toLangTransID
        // texts, for example "thank you" + " → " + "gracias".
        return (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            if (row is TextView) row.text.toString()
            else row.findViewById<TextView>(R.id.fromLangTransID).text.toString() + " → " + row.findViewById<TextView>(R.id.toLangTransID).text
        }
    }

    /** From HomeActivity to the main screen, its settings button, then the settings row [row]. */
    private fun openFromSettings(row: Int): NavHostFragment {
        // Only the NavHostFragment is kept from the pair that startAtMainScreen returns.
        val (_, host) = startAtMainScreen()
        // Offline the main screen shows at once; the clock still moves on as it would past the landing screen.
        idle(2100)
        // actionButton is the main screen's settings entry, and the assertion below confirms that
        // it reached settingFragment.
        host.mainFragment.binding!!.content.actionButton.performClick()
        idle(1000)
        assertEquals(R.id.settingFragment, host.navController.currentDestination?.id)
        // primaryNavigationFragment is the fragment the nav host is currently showing.
        val settings = host.childFragmentManager.primaryNavigationFragment as SettingFragment
        // row is a view id in the settings layout, such as R.id.historyID or R.id.favorite.
        // idle(1000) then lets the navigation finish.
        settings.requireView().findViewById<View>(row).performClick()
        idle(1000)
        return host
    }

    @Test
    fun historyGroupsByDayAndASelectedRowIsDeletedFromListAndTable() {
        val now = System.currentTimeMillis()
        // This row is eight days old and the next is from now, so they fall on different days and
        // get separate headings.
        store("good morning", "buenos días", now - 8 * day)
        store("thank you", "gracias", now)
        val host = openFromSettings(R.id.historyID)
        assertEquals(R.id.recentFragment, host.navController.currentDestination?.id)
        val recent = host.childFragmentManager.primaryNavigationFragment as RecentFragment
        val list = recent.binding!!.historyList
        // The adapter fills from the database after the screen opens, so the test polls for it.
        until { recent.recentAdapter.itemCount > 0 }
        // Each day has its heading: today's reads "Today - <date>", an older one "<weekday> - <date>".
        val today = "Today " + DateFormat.format("- MMM dd, yyyy", now)
        val weekAgo = DateFormat.format("EEE - MMM dd, yyyy", now - 8 * day).toString()
        // The newest day comes first and each heading precedes its rows, so child 3 is the
        // week-old row.
        assertEquals(listOf(today, "thank you → gracias", weekAgo, "good morning → buenos días"), shown(list))

        // Selection mode, the week-old row, delete.
        recent.binding!!.clearHistoryIcon.performClick()
        // The looper is idled, then the list is laid out again, so the row views are bound in
        // selection mode before they are tapped.
        idle()
        layout(list)
        // Child 3 is "good morning", the eight-day-old row, per the order asserted above.
        list.getChildAt(3).findViewById<View>(R.id.recentItemLayoutID).performClick()
        idle()
        recent.binding!!.deleteButton.performClick()
        // The deletion removes both the week-old row and its heading: 4 items become 2.
        until { recent.recentAdapter.itemCount == 2 }

        assertEquals(listOf(today, "thank you → gracias"), shown(list))
        // The first emission of getRecentHistory shows the table now holds only the remaining
        // source text.
        assertEquals(listOf("thank you"), runBlocking { dao.getRecentHistory().first() }.map { it.translatorText })
    }

    @Test
    fun aRowBookmarkedInHistoryIsTheOnlyFavouriteAndRemovingItsBookmarkEmptiesFavourites() {
        val now = System.currentTimeMillis()
        store("good morning", "buenos días", now - 8 * day)
        store("thank you", "gracias", now)
        val host = openFromSettings(R.id.historyID)
        val recent = host.childFragmentManager.primaryNavigationFragment as RecentFragment
        val list = recent.binding!!.historyList
        until { recent.recentAdapter.itemCount > 0 }
        // The row's bookmark star can only be tapped once the list is laid out.
        layout(list)
        // The star of the week-old row.
        list.getChildAt(3).findViewById<View>(R.id.bookmarkID).performClick()
        // The test polls the table until the bookmark set by the click has been stored.
        until { runBlocking { dao.getRecentHistory().first() }.any { it.isBookMark } }

        // Back to settings, then Favourites.
        recent.requireActivity().onBackPressedDispatcher.onBackPressed()
        idle(1000)
        assertEquals(R.id.settingFragment, host.navController.currentDestination?.id)
        (host.childFragmentManager.primaryNavigationFragment as SettingFragment).requireView().findViewById<View>(R.id.favorite).performClick()
        idle(1000)
        assertEquals(R.id.favoriteFragment, host.navController.currentDestination?.id)
        val favourites = host.childFragmentManager.primaryNavigationFragment as FavoriteFragment
        // The favourites adapter loads its groups from the database after the screen opens.
        until { favourites.adapter.groupCount > 0 }
        // Bookmarked just now, so it is today's favourite.
        assertEquals(listOf("Today"), favourites.adapter.groups)
        // childrenByGroup maps a group title to its rows. Here "Today" holds only the row
        // bookmarked in history.
        assertEquals(listOf("good morning"), favourites.adapter.childrenByGroup["Today"]!!.map { it.translatorText })

        val expandable = favourites.binding!!.expandableList
        layout(expandable)
        // The expandable list mixes group headers and child rows. The first view holding a
        // bookmarkID is the favourite's child row.
        val child = (0 until expandable.childCount).map { expandable.getChildAt(it) }.first { it.findViewById<View>(R.id.bookmarkID) != null }
        child.findViewById<View>(R.id.bookmarkID).performClick()
        // Removing the only bookmark empties the only group, so the empty icon shows and no row in
        // the table stays bookmarked.
        until { favourites.adapter.groupCount == 0 }
        assertEquals(View.VISIBLE, favourites.binding!!.emptyIcon.visibility)
        assertEquals(false, runBlocking { dao.getRecentHistory().first() }.any { it.isBookMark })
    }

    @Test
    fun favouritesAreGroupedByTheDayOfTheirBookmark() {
        // Every row gets translated_date now but a different bookmark time, so any grouping
        // difference comes from history_text alone.
        val now = System.currentTimeMillis()
        // The same day of the month a month back is last month, not today.
        val monthBack = java.util.Calendar.getInstance().apply { add(java.util.Calendar.MONTH, -1) }.timeInMillis
        store("one", "uno", now, monthBack)
        store("two", "dos", now, now - 3 * day)
        store("three", "tres", now, now - day)
        store("four", "cuatro", now, now)
        // bookmarked 0 stores is_bookmark 0, so "five" is not a favourite and belongs to no group.
        store("five", "cinco", now, 0L)
        openFromSettings(R.id.favorite).let { host ->
            val favourites = host.childFragmentManager.primaryNavigationFragment as FavoriteFragment
            until { favourites.adapter.groupCount > 0 }
            // Groups run newest first: now gives Today, one day back gives Yesterday, three days
            // back gives Last week, and a calendar month back gives Last month.
            assertEquals(listOf("Today", "Yesterday", "Last week", "Last month"), favourites.adapter.groups)
            // single() throws unless a group holds exactly one row. Each group's row is matched in
            // order to four, three, two, one.
            assertEquals(listOf("four", "three", "two", "one"), favourites.adapter.groups.map { favourites.adapter.childrenByGroup[it]!!.single().translatorText })
        }
    }

    /** The main screen's text tab, once it holds [text]. */
    private fun textTab(host: NavHostFragment, text: String): HomeFragment {
        val pager = host.mainFragment.binding!!.content.viewPager
        // Page 1 of the main pager is the text tab, and it must already be the page showing.
        assertEquals(1, pager.currentItem)
        // instantiateItem is used only to reach the HomeFragment at page 1.
        val home = pager.adapter!!.instantiateItem(pager, 1) as HomeFragment
        // The opened row's text reaches the input field after navigation, so the test waits for
        // it.
        until { home.binding?.inputText?.text?.toString() == text }
        return home
    }

    @Test
    fun aHistoryRowOpensOnTheTextTabWithItsTextAndTranslation() {
        // A single row makes the list a heading at index 0 and the row at index 1, which is tapped
        // below.
        store("thank you", "gracias", System.currentTimeMillis())
        val host = openFromSettings(R.id.historyID)
        val recent = host.childFragmentManager.primaryNavigationFragment as RecentFragment
        until { recent.recentAdapter.itemCount > 0 }
        layout(recent.binding!!.historyList)
        recent.binding!!.historyList.getChildAt(1).findViewById<View>(R.id.recentItemLayoutID).performClick()
        idle(1000)

        // Tapping a history row navigates back to the main fragment.
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
        val home = textTab(host, "thank you")
        assertEquals("thank you", home.binding!!.inputText.text.toString())
        assertEquals("gracias", home.binding!!.translatedText.text.toString())
    }

    @Test
    fun aFavouriteRowOpensOnTheTextTabWithItsTextAndTranslation() {
        val now = System.currentTimeMillis()
        // Bookmarked at now, so it is the only row in the Today group.
        store("good morning", "buenos días", now, now)
        val host = openFromSettings(R.id.favorite)
        val favourites = host.childFragmentManager.primaryNavigationFragment as FavoriteFragment
        until { favourites.adapter.groupCount > 0 }
        val expandable = favourites.binding!!.expandableList
        layout(expandable)
        (0 until expandable.childCount).map { expandable.getChildAt(it) }.first { it.findViewById<View>(R.id.childItem) != null }
            .findViewById<View>(R.id.childItem).performClick()
        idle(1000)

        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
        val home = textTab(host, "good morning")
        assertEquals("good morning", home.binding!!.inputText.text.toString())
        assertEquals("buenos días", home.binding!!.translatedText.text.toString())
    }
}
