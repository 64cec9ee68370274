/*
 * Handles the camera screen's results: a picked image or a return from settings (kind 0), and the
 * camera permission answer (any other kind). A picked image is shown on the fragment, and its URI
 * string is saved through translatorViewModel. A result without data re-checks the camera
 * permission, then either restarts the preview or asks again. A refusal either shows a settings
 * dialog wired to CameraDialogClickListener kinds 2 and 3, or shows a toast and sets loadingState.
 */
package app.screens

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.almefen.translator.translate.all.languages.translator.app.R
import databinding.ContentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// kind 0 handles the gallery/settings result, any other kind the camera permission result
class CameraResultCallback(
    private val fragment: CameraFragment,
    private val kind: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(o: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects an ActivityResult as input.
                val result = o as ActivityResult
                if (result.data != null) {
                    if (result.resultCode == Activity.RESULT_OK) {
                        // The returned intent must carry a data URI, because both reads use !! and
                        // throw when it is absent; the image is set back on the main thread.
                        fragment.lifecycleScope.launch(Dispatchers.IO) {
                            val imageUri = result.data?.data!!
                            withContext(Dispatchers.Main) { fragment.setImageUri(imageUri) }
                        }

                        // This is not ordered against the coroutine above, so saving may happen
                        // before or after the image is set.
                        val imageUri = result.data?.data!!
                        val uri = imageUri
                        fragment.translatorViewModel.saveImage(uri.toString())
                    }
                } else {
                    // No data, such as after coming back from the settings screen: a permission
                    // granted there restarts the preview, and otherwise the request is made again.
                    if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        fragment.restartPreview()
                    } else {
                        fragment.permissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                }
            }
            else -> {
                val isGranted = o as Boolean

                if (isGranted) {
                    fragment.restartPreview()
                } else {
                    // False after a denial usually means the user chose not to be asked again, so
                    // only the settings route is offered.
                    val shouldShowRationale = fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)

                    if (!shouldShowRationale) {
                        val title = fragment.resources.getString(R.string.camera_desc_setting_dialog)
                        val subtitle = fragment.resources.getString(R.string.camera_instruction_setting_dialog)

                        fragment.activity?.let { activity ->
                            fragment.binding2 = ContentBinding.inflate(fragment.layoutInflater)
                            val builder =
                                AlertDialog.Builder(activity, R.style.CustomAlertDialog)
                            val dialog = builder.create()
                            // The custom layout is attached before show, and the texts are filled
                            // in afterwards.
                            dialog?.setView(fragment.binding2?.root)

                            fragment.binding2?.title?.text = title
                            fragment.binding2?.message?.text = subtitle
                            dialog.show()

                            // The positive button (kind 2) only dismisses and sets loadingState;
                            // the negative button (kind 3) opens the app's settings page.
                            fragment.binding2?.positiveButton?.setOnClickListener(
                                CameraDialogClickListener(dialog, fragment, 2)
                            )

                            fragment.binding2?.negativeButton?.setOnClickListener(
                                CameraDialogClickListener(dialog, fragment, 3)
                            )
                        }
                    } else {
                        // The rationale may still be shown, so the denial is reported with a toast
                        // and loadingState is set without asking again.
                        Toast.makeText(
                            fragment.context,
                            fragment.resources.getString(R.string.camera_permission_denied),
                            Toast.LENGTH_SHORT
                        ).show()
                        fragment.cameraViewModel.loadingState.value = true
                    }
                }
            }
        }
    }
}
