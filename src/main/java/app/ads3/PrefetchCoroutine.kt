/*
 * Runs the billing wrapper's prefetchConfig on the IO dispatcher and suspends until it returns.
 */
package app.ads3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun prefetchCoroutine(settingsViewModel: SettingsViewModel) {
    withContext(Dispatchers.IO) {

        settingsViewModel.billingClientWrapper.prefetchConfig()

    }
}
