package app.ui.adapters

import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel

/** The history screen behind RecentHistoryAdapter: a row's bookmark star was tapped. */
interface ItemSelectionListener {
    fun onRecentItemSelected(recentModel: RecentModel, isBookMarkSelection: Boolean)
}
