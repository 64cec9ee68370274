package camera.preview

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import app.screens.CameraFragment
import com.google.common.util.concurrent.ListenableFuture

/**
 * Runs once the camera provider is ready (kind 25: the camera screen): binds the back camera's
 * preview and still capture to the screen's view and keeps the capture use case for the capture
 * button. Nothing is bound once the view is gone.
 */
class DispatchingHandler(
    private val kind: Int,
    private val fragment: CameraFragment,
    private val providerFuture: ListenableFuture<ProcessCameraProvider>
) : Runnable {
    override fun run() {
        val binding = fragment.binding ?: return
        val provider = providerFuture.get()
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(binding.previewView.surfaceProvider)
        val imageCapture = ImageCapture.Builder().setFlashMode(fragment.flashMode).build()
        provider.unbindAll()
        provider.bindToLifecycle(fragment.viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
        fragment.imageCapture = imageCapture
    }
}
