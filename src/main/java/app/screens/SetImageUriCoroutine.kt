/*
 * Flags CameraFragment navigation, loads the Uri into the crop view, hides the preview, then runs
 * prepareImage.
 */
package app.screens

import android.net.Uri
import android.view.View

suspend fun CameraFragment.setImageUri(imageUri: Uri) {
    CameraFragment.isNavigating = true
    binding?.cropedImageID?.setImageUriAsync(imageUri)
    binding?.previewID?.visibility = View.GONE
    prepareImage()
}
