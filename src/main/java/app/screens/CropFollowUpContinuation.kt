package app.screens

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The camera screen's step once the crop view is set up (CropViewSetupContinuation launches it on
 * the fragment's lifecycle scope): CameraDelayCoroutine's short wait, then the view model is told
 * the screen is ready.
 */
class CropFollowUpContinuation(private val fragment: CameraFragment, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = CameraDelayCoroutine(fragment).run()
}
