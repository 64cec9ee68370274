package app.callbacks

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.lifecycle.lifecycleScope
import app.ads4.runIfAttached
import app.screens.CameraFragment
import app.screens.ModelRefreshCoroutine
import app.screens.ShowErrorToastLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * The camera screen's capture result (kind 26): the saved photo becomes the screen's image, kept
 * under the "image" setting so it is shown again when the view is rebuilt; a failed capture shows
 * an error toast.
 */
class ResultHandler(
    private val kind: Int,
    private val fragment: CameraFragment,
    private val photoFile: File
) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        fragment.translatorViewModel.saveImage(photoFile.absolutePath)
        fragment.lifecycleScope.launch(Dispatchers.IO, block = ModelRefreshCoroutine(fragment))
    }

    override fun onError(exception: ImageCaptureException) {
        exception.printStackTrace()
        fragment.runIfAttached(ShowErrorToastLambda(fragment))
    }
}
