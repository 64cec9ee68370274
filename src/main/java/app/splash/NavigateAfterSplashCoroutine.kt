package app.splash

import W0.D_2
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity
import kotlinx.coroutines.delay

suspend fun SplashActivity.navigateAfterSplashCoroutine(navController: D_2) {
    delay(100L)
    Log.e("CHECK_LANGUAGE", "navigateAfterAddd")
    // launchWhenStarted holds navigation until the activity is at least STARTED, so it never
    // navigates from a stopped screen.
    lifecycleScope.launchWhenStarted {
        navController.navigateFromSplashCoroutine()
    }
}
