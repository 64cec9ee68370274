package com.bumptech.glide

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import com.almefen.translator.translate.all.languages.translator.app.R

/** The app's own helpers under this name. */
object f_2 {

    /**
     * Shows the waiting dialog of an interstitial countdown (the binding's layout); it cannot be
     * cancelled, so it stays until the countdown's owner dismisses it.
     */
    @JvmStatic
    fun showWaitDialog(context: Context, binding: ViewBinding): AlertDialog {
        val dialog = AlertDialog.Builder(context, R.style.CustomAlertDialog)
            .setView(binding.root)
            .setCancelable(false)
            .create()
        dialog.show()
        return dialog
    }
}
