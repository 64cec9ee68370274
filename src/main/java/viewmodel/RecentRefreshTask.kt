package viewmodel

import app.clipboard.callbacks.TranslationViewModel
import home.HomeFragment
import kotlinx.coroutines.CoroutineScope

/** Reloads a changed recent so the home tab's kept copy (selectedRecent) shows its new state. */
class RecentRefreshTask(
    val viewModel: TranslationViewModel,
    val recentID: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.loadRecent(recentID) { recent ->
            if (recent != null && HomeFragment.selectedRecent?.recentID == recentID) {
                HomeFragment.selectedRecent = recent
            }
        }
    }
}
