/*
 * Suspending loader that queries up to six bookmarked recent translations, highest recent_id
 * first. It takes one snapshot from a Room flow and then updates the home screen on the main
 * dispatcher. A non-empty result shows the recent section, refills the adapter and may set
 * HomeFragment.selectedRecent. An empty result hides the section.
 */
package app.ui.home

import home.HomeFragment
import android.view.View
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.ads2.LanguageRepository
import app.data.dao.QueryCallable
import app.data.dao.TranslationDaoImpl
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import logging.AppLogger as LogHolder

/** Loads the bookmarked recent translations and shows them on the main thread. */
internal class LoadBookmarkedRecentCoroutine(private val owner: HomeFragment) {

  @Suppress("UNCHECKED_CAST")
  suspend operator fun invoke() {
    // These casts require the view model's repository to be a LanguageRepository whose appDao is a
    // TranslationDaoImpl; any other type throws ClassCastException.
    val appDao = (owner.translationViewModel.dbRepository as LanguageRepository).appDao as TranslationDaoImpl
    val statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM recent_tb where history_with_bookmark = 1 ORDER BY recent_id DESC LIMIT 6", 0)
    val tables = arrayOf("recent_tb")
    val flow = CoroutinesRoom.createFlow(appDao.database,
        false,
        tables,
        QueryCallable(appDao, statement, 2))
    // first() takes a single emission and then stops collecting, so later changes to recent_tb are
    // not observed.
    val list = flow.first() as List<RecentModel>
    withContext<Unit>(Dispatchers.Main) {
        val logger = LogHolder.logger
        logger.tag("RecentData")
        logger.debug("Fetched list: $list")
        if (!list.isEmpty()) {
            // The newest entry is chosen only when nothing was selected before, so an existing
            // selection survives reloads.
            if (HomeFragment.selectedRecent == null) {
                HomeFragment.selectedRecent = list[0]
            }
            owner.binding?.recentTextTitle?.visibility = View.VISIBLE
            owner.binding?.recentTranslateRecyclerView?.visibility = View.VISIBLE
            owner.binding?.viewAllTextTitle?.visibility = View.VISIBLE
            // With LIMIT 6, size > 5 means exactly six rows came back, and only then is the
            // view-all link shown.
            owner.binding?.viewAllTextID?.visibility =
                if (list.size > 5) View.VISIBLE else View.GONE
            val adapter = owner.recentAdapter
            if (adapter != null) {
                // The adapter's list is replaced in place and fully redrawn. With a null adapter
                // the rows are dropped, but the section is still made visible.
                adapter.items.clear()
                adapter.items.addAll(list)
                adapter.notifyDataSetChanged()
            }
        } else {
            owner.binding?.recentTextTitle?.visibility = View.GONE
            owner.binding?.viewAllTextTitle?.visibility = View.GONE
            owner.binding?.recentTranslateRecyclerView?.visibility = View.GONE
            owner.binding?.viewAllTextID?.visibility = View.GONE
        }
    }
  }
}
