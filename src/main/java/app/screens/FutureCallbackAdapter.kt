package app.screens

import app.ads4.runIfAttached

/** Posted when the offline models are missing: downloads them and translates once the fragment's activity is there. */
internal class FutureCallbackAdapter(
    private val fragment: CameraFragment,
    private val modelName: String
) : Runnable {
    override fun run() {
        fragment.runIfAttached(DownloadAndObserveLambda(fragment, modelName))
    }
}
