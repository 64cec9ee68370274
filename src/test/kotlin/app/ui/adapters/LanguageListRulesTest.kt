/*
 * Checks LanguageListAdapter inside a real RecyclerView under Robolectric. The adapter is filled
 * with the full LanguageCatalog list, and the view is measured and laid out so that its rows get
 * bound. A recording listener turns each adapter callback into a line in events. The tests then
 * act on bound rows or call filterList, and compare events, displayedItems and the latest toast.
 */
package app.ui.adapters

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads4.LanguageCatalog
import app.ads4.LocalPreferences
import app.ads4.PhraseTypeClickListener
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The language list's rules: search, Auto-Detect never a target, English never deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LanguageListRulesTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each callback appends one line here, so a test checks both which callbacks fired and in what
     * order; an empty list means the adapter swallowed the action.
     */
    private val events = mutableListOf<String>()
    private val listener = object : PhraseTypeClickListener {
        override fun onItemClick(model: Any) { events += "pick ${(model as LanguageModel).languageCode}" }
        override fun onDownloadClick(position: Int) { events += "download $position" }
        override fun onDeleteClick(position: Int) { events += "delete $position" }
        override fun onSearchResult(size: Int) { events += "found $size" }
    }
    /**
     * Filled once at construction; filterList changes only displayedItems while originalList keeps
     * the full catalog, as the search test checks.
     */
    private val adapter = LanguageListAdapter(listener).apply { updateList(LanguageCatalog().getLanguages()) }

    /** The list laid out tall enough to hold every row. */
    private val list = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = this@LanguageListRulesTest.adapter
        // An exact 100000 px height gives every row room, so all rows are bound;
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, and the
        // cast in row() would then fail.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 100000)
    }

    /**
     * An unknown code gives index -1, for which no holder exists, so the cast throws instead of
     * handing back a wrong row.
     */
    private fun row(code: String): LanguageViewHolder =
        list.findViewHolderForAdapterPosition(adapter.displayedItems.indexOfFirst { it.languageCode == code }) as LanguageViewHolder

    @Test
    fun searchLeavesTheMatchingLanguagesAndReportsHowMany() {
        // Matching "span" without regard to case leaves only Spanish; the adapter receives the
        // already-filtered list and reports its size through onSearchResult.
        adapter.filterList(adapter.originalList.filter { it.languageName.contains("span", true) })
        assertEquals(listOf("es"), adapter.displayedItems.map { it.languageCode })
        assertEquals(listOf("found 1"), events)
        assertEquals(LanguageCatalog().getLanguages().size, adapter.originalList.size)
    }

    @Test
    fun autoDetectCannotBePickedAsTheTargetLanguage() {
        // With "to" stored, clicking the dt row must fire no onItemClick and only show the toast.
        LocalPreferences.getInstance(context).putString("from_to_selected_lang", "to")
        row("dt").itemView.performClick()
        assertTrue(events.isEmpty())
        assertEquals("Auto-detect not set for Translated Language", ShadowToast.getTextOfLatestToast())

        // Switching the same key to "from" lets the identical click through as a pick.
        LocalPreferences.getInstance(context).putString("from_to_selected_lang", "from")
        row("dt").itemView.performClick()
        assertEquals(listOf("pick dt"), events)
    }

    @Test
    fun englishCannotBeDeletedWhileSpanishOffersItsDownload() {
        val english = row("en")
        // English shows no tick button, and the click on it below must add nothing to events.
        assertEquals(View.GONE, english.binding.tickImageViewID.visibility)
        english.binding.tickImageViewID.performClick()

        val spanish = row("es")
        assertEquals(View.VISIBLE, spanish.binding.tickImageViewID.visibility)
        spanish.binding.tickImageViewID.performClick()
        // Only the Spanish click is recorded, with its adapter position, so the exact list also
        // proves that English produced no delete event.
        assertEquals(listOf("download ${adapter.displayedItems.indexOfFirst { it.languageCode == "es" }}"), events)
    }
}
