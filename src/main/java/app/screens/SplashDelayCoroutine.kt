/*
 * Waits on the splash screen, then moves the host SplashActivity on and stores using_first_time as
 * false.
 */
package app.screens

import android.util.Log
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SplashFragment
import app.ads2.AdCounterStore
import kotlinx.coroutines.delay

class SplashDelayCoroutine(val fragment: SplashFragment) {

    suspend fun invokeSuspend() {
        val activity = fragment.activity as? SplashActivity
        // Falls back to 11,000 ms when the fragment's activity is missing or is not a
        // SplashActivity.
        val splashDelayMillis = activity?.splashTimeoutMillis ?: 11_000L

        delay(splashDelayMillis)
        Log.e("CHECK_LANGUAGE", "GetStarted lifecycleScope: ")
        (fragment.requireContext() as? SplashActivity)?.moveToNext()

        (fragment.settingsViewModel.tinyDbRepository as AdCounterStore).tinyDB.sharedPreferences.edit()
            .putBoolean("using_first_time", false).apply()
    }
}
