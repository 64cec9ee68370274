/*
 * Cancelling the watched dialog dismisses the stored AlertDialog.
 */
package app.screens

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class DetailsCancelListener(val detailsDialog: AlertDialog) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface?) {
        detailsDialog.dismiss()
    }
}
