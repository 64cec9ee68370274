/*
 * A suspending block that calls prepareImage on the given CameraFragment when run.
 */
package app.screens

import kotlinx.coroutines.CoroutineScope

class SuspendRetryAction(private val viewModel: CameraFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.prepareImage()
    }
}
