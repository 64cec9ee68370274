package app.splash

import W0.D_2
import app.screens.SplashToPremiumArgs
import kotlinx.coroutines.delay

suspend fun D_2.delayedUpdateCoroutine(
    updateManager: SplashToPremiumArgs
) {

    // Suspends 100 ms, then passes updateManager to n on this D_2.
    delay(100L)
    n(updateManager)
}
