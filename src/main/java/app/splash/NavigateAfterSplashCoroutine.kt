package app.splash

import androidx.navigation.NavController as D_2
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity
import kotlinx.coroutines.delay
import app.ads4.navigateSafely
import com.almefen.translator.translate.all.languages.translator.app.R

suspend fun SplashActivity.navigateAfterSplashCoroutine(navController: D_2) {
    delay(100L)
    Log.e("CHECK_LANGUAGE", "navigateAfterAddd")
    // launchWhenStarted holds navigation until the activity is at least STARTED, so it never
    // navigates from a stopped screen.
    lifecycleScope.launchWhenStarted {
        navController.navigateFromSplashCoroutine()
    }
}

/** From the splash to the app-language screen, when the splash is still the current destination. */
fun D_2.navigateFromSplashCoroutine() = navigateSafely(R.id.action_splashFragment_to_selectLanguageFragment)
