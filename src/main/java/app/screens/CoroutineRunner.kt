/*
 * Suspending wrapper that runs CameraFragment.prepareImage from a coroutine.
 */
package app.screens

suspend fun runPrepareImage(f: CameraFragment) {
    f.prepareImage()
}
