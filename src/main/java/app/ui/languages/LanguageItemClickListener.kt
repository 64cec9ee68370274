/*
 * Handles a confirm tap by starting either a background model deletion or a network-checked
 * download. Results come back through LanguageSelectionResultCallback, whose type matches the
 * branch so it knows which list state to apply.
 */
package app.ui.languages

import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.languageFragment.LanguageFragment
import androidx.appcompat.app.AlertDialog
import app.ads4.isNetworkAvailable
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

/**
 * The confirm button of a language's offline-model dialog. Type 0 (delete dialog) deletes the
 * model through the target-language task and any other type (download dialog) downloads it. Both
 * paths dismiss the dialog when one is given.
 */
class LanguageItemClickListener(
    private val fragment: LanguageFragment,
    private val language: LanguageModel,
    private val dialog: AlertDialog?,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val viewmodel = fragment.secondaryViewModel.value
                CoroutineLauncher.launch(
                    viewmodel.viewModelScope,
                    Dispatchers.IO,
                    0,
                    TargetLanguageTask(
                        viewmodel,
                        language.languageCode,
                        LanguageSelectionResultCallback(fragment, language, 0),
                        null
                    ),
                    2
                )
                // Dismissed right after launching, so the dialog closes before deletion finishes;
                // the result callback refreshes the list later.
                dialog?.dismiss()
            }

            else -> {
                // A detached fragment has a null context, which fails this check and also skips
                // the toast below, leaving only the dismiss.
                if (fragment.context?.isNetworkAvailable() == true) {
                    // The row is set to state 2 and redrawn before downloading; the type 1
                    // callback later replaces it with 1 on Success or 0 on Failed.
                    fragment.translateViewModel.updateLangListFrame(2, language.languageCode)
                    fragment.adapter.notifyDataSetChanged()
                    fragment.translateViewModel.checkAndDownloadModel(
                        language.languageCode,
                        callback = LanguageSelectionResultCallback(fragment, language, 1)
                    )
                } else {
                    fragment.context?.let {
                        Toast.makeText(it, "Network error", Toast.LENGTH_SHORT).show()
                    }
                }
                dialog?.dismiss()
            }
        }
    }
}
