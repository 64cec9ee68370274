package app.splash

import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity
import kotlinx.coroutines.delay

/**
 * Suspends four seconds in the calling coroutine, then calls navigateToHomeScreen2.
 */
suspend fun SplashActivity.navigateAfterFourSecondsCoroutine() {
    delay(4000L)
    navigateToHomeScreen2()
}
