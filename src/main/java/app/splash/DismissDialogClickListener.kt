/*
 * Dismisses the given dialog when the view is clicked. Every actionCode, including values outside
 * 0 to 7, ends in the same dismiss call, so the code never changes what happens.
 */
package app.splash

import androidx.appcompat.app.AlertDialog as AlertDialog2

import android.view.View

/**
 * Dismisses [dialog] on click; [actionCode] tells which screen's dialog it serves.
 */
class DismissDialogClickListener(
    val dialog: AlertDialog2,
    val actionCode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Code 7 and the else branch use a safe call, but dialog is non-null by type, so they act
        // like codes 0 to 6.
        when (actionCode) {

            0 -> {
                dialog.dismiss()
            }

            1 -> {
                dialog.dismiss()
            }

            2 -> {
                dialog.dismiss()
            }

            3 -> {
                dialog.dismiss()
            }

            4 -> {
                dialog.dismiss()
            }

            5 -> {
                dialog.dismiss()
            }

            6 -> {
                dialog.dismiss()
            }

            7 -> {
                dialog?.dismiss()
            }

            else -> {
                dialog?.dismiss()
            }
        }
    }
}
