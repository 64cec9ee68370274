/*
 * A suspend callback that, when invoked, runs prepareImage on the given CameraFragment.
 */
package app.screens

import kotlinx.coroutines.CoroutineScope

class ModelRefreshCoroutine(val model: CameraFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.prepareImage()
    }
}
