package app.splash

import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity
import kotlinx.coroutines.delay

/**
 * Waits two seconds inside the calling coroutine, then calls moveToNext.
 */
suspend fun SplashActivity.navigateAfterDelayAltCoroutine() {
    delay(2000L)
    moveToNext()
}
