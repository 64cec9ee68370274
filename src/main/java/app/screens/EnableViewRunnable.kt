/*
 * Re-enables the capture button (kind 0) or the gallery button (any other kind); does nothing once
 * the fragment's binding is null.
 */
package app.screens

import databinding.FragmentCameraBinding as CameraBinding

class EnableViewRunnable(
    private val fragment: CameraFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                val q = fragment.binding as CameraBinding?
                q?.captureButton?.setEnabled(true)
            }
            else -> {
                val q = fragment.binding as CameraBinding?
                q?.galleryButton?.setEnabled(true)
            }
        }
    }
}
