/*
 * Handles the two buttons of a gallery alert dialog. Each button dismisses the dialog before
 * acting, and the action number chosen at construction picks the behaviour.
 */
package app.ui.gallery

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.galleryFragment.GalleryFragment
import logging.AppLogger
import navigation.NavigationHelper
import app.ads4.runIfAttached

// action 0 closes the dialog and navigates back; any other value opens the app's settings page.
class GalleryDialogClickListener(
    private val fragment: GalleryFragment,
    private val alertDialog: AlertDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.runIfAttached {
                // The dialog is dismissed before navigating, so it does not stay up over the
                // previous screen.
                alertDialog.dismiss()
                NavigationHelper.controllerOf(fragment).popBackStack()
            }
            else -> fragment.runIfAttached {
                // This branch checks again that the fragment is added and has an activity before
                // it uses requireContext or startActivity. If not, it only logs.
                if (fragment.isAdded && fragment.activity != null) {
                    alertDialog.dismiss()
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.addCategory("android.intent.category.DEFAULT")
                    // The package-scheme URI carries this app's package name, so the settings
                    // screen opens for this app.
                    intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                    fragment.startActivity(intent)
                } else {
                    AppLogger.instance.tag("GalleryFragment").d("Fragment not attached to an activity. Cannot proceed.")
                }
            }
        }
    }
}
