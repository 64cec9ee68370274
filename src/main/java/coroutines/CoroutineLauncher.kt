package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Starts the app's coroutines and holds the process-wide screen and ad flags they share. */
object CoroutineLauncher {
    var isInterstitialShowing = false
    var isFullScreenAdShowing = false
    var isAppOpenSuppressed = false
    var isOnForeground = false
    var isPremiumScreenShowing = false
    var selectionMode = false
    var recreatePending = false
    var localeChanged = false
    var recentRequested = false

    /** Set while the exit sheet is up; exitSheetOpened and exitSheetShown name the same flag. */
    var exitSheetShowing = false
    var exitSheetOpened: Boolean by this::exitSheetShowing
    var exitSheetShown: Boolean by this::exitSheetShowing

    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /** The form with a context, a start mode (0 = default) and a mask of defaulted arguments. */
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)

    /** Set when the next back press from the history should leave the history ad as it is. */
    var skipNextAd = false
}
