/*
 * Routes taps on the camera permission dialogs by kind. Kind 0 logs consent and requests the
 * camera permission. Kind 1 logs a cancel and sets the view model's loadingState, and kind 2 only
 * sets loadingState. Any other kind opens this app's system settings page, and every kind
 * dismisses the dialog.
 */
package app.screens

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.ads4.logAnalyticsEvent

class CameraDialogClickListener(
    private val dialog: AlertDialog,
    private val fragment: CameraFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(kind) {
            0 -> {
                fragment.context?.logAnalyticsEvent(
                    "camera_permission_dialog_allow",
                    "camera_permission_dialog_allow"
                )
                dialog.dismiss()
                fragment.permissionLauncher.launch(Manifest.permission.CAMERA)
            }
            1 -> {
                dialog.dismiss()
                fragment.context?.logAnalyticsEvent(
                    "camera_permission_dialog_cancel",
                    "camera_permission_dialog_cancel"
                )
                fragment.cameraViewModel.loadingState.value = true
            }
            2 -> {
                dialog.dismiss()
                fragment.cameraViewModel.loadingState.value = true
            }
            else -> {
                dialog.dismiss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                    // The cast needs the fragment attached to an activity; the package URI points
                    // the settings screen at this app.
                    data = Uri.fromParts("package", (fragment.activity as Context).packageName, null)
                }
                // The settings screen is started through galleryLauncher, so its return arrives as
                // a gallery-style result.
                fragment.galleryLauncher.launch(intent)
            }
        }
    }

    /**
     * The two-argument form defaults to kind 0, the allow button.
     */
    constructor(fragment: CameraFragment, dialog: AlertDialog) : this(dialog, fragment, 0)
}
