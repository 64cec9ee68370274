package app.splash

import androidx.navigation.NavController as D_2
import app.screens.ActionSplashFragmentToPremiumFragment as SplashToPremiumArgs
import kotlinx.coroutines.delay

suspend fun D_2.delayedUpdateCoroutine(
    updateManager: SplashToPremiumArgs
) {

    // Suspends 100 ms, then navigates this controller along updateManager.
    delay(100L)
    navigate(updateManager)
}
