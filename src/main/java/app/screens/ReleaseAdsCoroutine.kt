/*
 * Coroutine body that clears the camera fragment's interstitial helper while loading, then
 * switches to the main dispatcher to run the crop view setup continuation.
 */
package app.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReleaseAdsCoroutine(private val fragment: CameraFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (fragment.isLoading) {
            // If clear throws, the exception is printed and swallowed, and isLoading stays true.
            try {
                fragment.interstitialHelper?.clear()
                fragment.isLoading = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        withContext(Dispatchers.Main, CropViewSetupContinuation(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
