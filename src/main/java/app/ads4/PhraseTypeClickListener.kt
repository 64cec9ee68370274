package app.ads4

/**
 * Listener of the language list (LanguageListAdapter): a row, its download and delete icons, and
 * the results of a search.
 */
interface PhraseTypeClickListener {
    fun onItemClick(model: Any)

    fun onDownloadClick(position: Int)

    fun onDeleteClick(position: Int)

    /** A search left [size] languages. */
    fun onSearchResult(size: Int) {}

    /** The list changed or the search was cleared. */
    fun onListUpdated() {}
}
