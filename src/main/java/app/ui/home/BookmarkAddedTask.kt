package app.ui.home

import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

/** Logs that the user added a home recent's bookmark; it carries no state of its own. */
class BookmarkAddedTask(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        AppLogger.d("home_screen bookmark added")
    }
}
