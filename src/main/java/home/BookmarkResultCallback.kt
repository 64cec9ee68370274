package home

import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel

/** Receives the stored recent the home tab's bookmark button loaded and toggles its bookmark. */
class BookmarkResultCallback(
    private val fragment: HomeFragment,
    private val recentID: Int,
    private val kind: Int
) : (RecentModel?) -> Unit {
    override fun invoke(model: RecentModel?) {
        if (model != null && model.recentID == recentID) {
            fragment.onRecentItemClick(model, true)
        }
    }
}
