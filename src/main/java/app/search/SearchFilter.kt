/*
 * Backs two kinds of list search with one android.widget.Filter, chosen by the constructor. Kind 0
 * runs the cursor adapter's query and swaps the returned cursor into it. Kind 1 matches language
 * names in the adapter's allItems against the typed text, writes the matches to displayedItems and
 * tells the adapter's listener. Filter runs performFiltering off the main thread and
 * publishResults on it.
 */
package app.search

import android.database.Cursor
import android.widget.Filter
import android.widget.Filterable
import app.ui.adapters.LanguageListAdapter
import androidx.cursoradapter.widget.CursorAdapter as QueryCursorAdapter
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel
import java.util.Locale

/**
 * Filter used by a cursor adapter ([kind] 0) or by the language list ([kind] 1).
 */
class SearchFilter : Filter {
    /**
     * 0 comes from the no-argument constructor and 1 from the adapter constructor.
     */
    val kind: Int
    var filterable: Filterable? = null

    /**
     * filterable starts null here and has to be set to a CursorAdapter before filtering, because
     * the kind 0 casts fail on null.
     */
    constructor() : super() {
        kind = 0
    }

    constructor(adapter: LanguageListAdapter) : super() {
        kind = 1
        filterable = adapter
    }

    /**
     * Kind 1 falls back to Filter's default string conversion.
     */
    public override fun convertResultToString(resultValue: Any?): CharSequence? {
        when (kind) {
            0 -> {
                return (filterable as QueryCursorAdapter).convertToString(resultValue as Cursor?)
            }

            else -> return super.convertResultToString(resultValue)
        }
    }

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        when (kind) {
            0 -> {
                val runQueryOnBackgroundThread =
                    (filterable as QueryCursorAdapter).runQueryOnBackgroundThread(constraint)
                val results = FilterResults()
                // A null cursor gives zero results and null values, which publishResults treats as
                // nothing to change.
                if (runQueryOnBackgroundThread != null) {
                    results.count = runQueryOnBackgroundThread.count
                    results.values = runQueryOnBackgroundThread
                } else {
                    results.count = 0
                    results.values = null
                }
                return results
            }

            else -> {
                val queryString = constraint.toString()
                val adapter = filterable as LanguageListAdapter
                val filterResults = FilterResults()
                // An empty query returns all items as they are, without copying them.
                if (queryString.isEmpty()) {
                    filterResults.values = adapter.allItems
                } else {
                    val filteredList = ArrayList<LanguageModel>()
                    for (model in adapter.allItems) {
                        // Both sides are lowercased with Locale.ROOT, so "ENG" matches "English":
                        // "english" contains "eng".
                        if (model.languageName.lowercase(Locale.ROOT)
                                .contains(queryString.lowercase(Locale.ROOT))
                        ) {
                            filteredList.add(model)
                        }
                    }
                    filterResults.values = filteredList
                }

                return filterResults
            }
        }
    }

    override fun publishResults(
        constraint: CharSequence?,
        filterResults: FilterResults?
    ) {
        when (kind) {
            0 -> {
                val adapter = filterable as QueryCursorAdapter
                val oldCursor = adapter.cursor
                val values = filterResults!!.values
                // Swapping is skipped when there are no values or the same cursor came back;
                // otherwise changeCursor also closes the old cursor.
                if (values != null && values !== oldCursor) {
                    adapter.changeCursor(values as Cursor)
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = filterResults?.values as ArrayList<LanguageModel>
                val adapter = filterable as LanguageListAdapter
                adapter.displayedItems = list
                val language = adapter.listener
                // A non-empty search reports the match count; clearing the search reports a full
                // list update. Both happen before the adapter is notified.
                if (constraint != null && constraint.isNotEmpty()) {
                    language.onSearchResult(adapter.displayedItems.size)
                } else {
                    language.onListUpdated()
                }
                adapter.notifyDataSetChanged()
            }
        }
    }
}
