package app.screens

import kotlinx.coroutines.delay

// Signals the camera view model shortly after the screen is set up.
class CameraDelayCoroutine(
    private val fragment: CameraFragment
) {
    suspend fun run() {
        // If the scope is cancelled during this 100 ms delay, adsReady stays unchanged.
        delay(100L)
        fragment.cameraViewModel.adsReady.value = true
    }
}
