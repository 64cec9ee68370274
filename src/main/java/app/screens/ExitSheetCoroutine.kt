/*
 * Shows the exit bottom sheet after a 200 ms pause, using a shared flag on CoroutineLauncher to
 * block repeat openings.
 */
package app.screens

import android.app.Activity
import app.ads4.logError
import app.base.BaseActivity
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ExitSheetCoroutine(
    private val activity: Activity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(200)
        if (!CoroutineLauncher.exitSheetOpened) {
            // The flag is set before the sheet is shown, so later runs skip it; this class never
            // resets the flag.
            CoroutineLauncher.exitSheetOpened = true

            val host = activity as BaseActivity
            logError("openExitSheet Called")
            ExitBottomSheetDialog().show(host.supportFragmentManager, "ExitBottom")
        }
    }
}
