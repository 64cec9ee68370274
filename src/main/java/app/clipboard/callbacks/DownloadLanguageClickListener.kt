/*
 * Handles the two buttons of a language download dialog, chosen by mode. Mode 0 launches
 * DownloadLanguageCoroutine with a LanguageSelectionCallback in mode 0. Any other mode first
 * checks the network, stores the code through saveLanguage(2, …), and launches LoadImageCoroutine
 * with callback mode 1. Both paths dismiss the dialog whether or not work was started.
 */
package app.clipboard.callbacks

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.clipBoardActivity.ClipboardActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads4.isNetworkAvailable

class DownloadLanguageClickListener(
    val activity: ClipboardActivity,
    val language: LanguageModel,
    val downloadDialog: AlertDialog,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {

            0 -> {
                val cA: ClipboardActivity = activity
                val viewModel = cA.translationViewModel

                // The work runs in the view model's scope on the IO dispatcher, so it can outlive
                // this dialog and activity click; the dismissal below does not wait for it.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = DownloadLanguageCoroutine(
                        viewModel,
                        language.languageCode,
                        LanguageSelectionCallback(cA, language, 0)
                    )
                )


                downloadDialog.dismiss()
            }

            else -> {
                val cA: ClipboardActivity = activity

                // With no network only a toast is shown: nothing is saved or launched, but the
                // dialog still closes.
                if (cA.isNetworkAvailable()) {
                    cA.translationViewModel.saveLanguage(
                        2,
                        language.languageCode
                    )

                    val viewModel = cA.translationViewModel
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = LoadImageCoroutine(
                            viewModel,
                            language.languageCode,
                            LanguageSelectionCallback(cA, language, 1)
                        )
                    )
                } else {
                    Toast.makeText(cA, "Network error", Toast.LENGTH_SHORT).show()
                }
                downloadDialog.dismiss()
            }
        }
    }
}
