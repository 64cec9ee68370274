package app.ui.home

import home.HomeFragment
import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads4.removeParentheses
import app.splash.DismissDialogClickListener
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import com.bumptech.glide.d_2
import com.almefen.translator.translate.all.languages.translator.app.R
import androidx.core.content.ContextCompat as ColorHelper
import com.almefen.translator.translate.all.languages.translator.app.databinding.OfflineDialogBinding

/**
 * Given the downloaded languages, inflates the offline dialog, looks up its views one by one and
 * builds an OfflineDialogBinding from them. It then shows the dialog and stores the time it was
 * shown. Each language row is marked as available or needing a download, and the close icon and
 * download buttons get their listeners. If any view is missing, the lookup stops and a
 * NullPointerException names that view.
 */
class OfflineDialogLambda(private val owner: HomeFragment, private val context: Context) :
    Function1<List<String>, Unit> {

    override fun invoke(allDownloadedLanguages: List<String>) {
        // Availability is plain list membership. If the list holds the from-code but not the
        // to-code, the input row shows its status icon and the output row shows its download
        // button.
        val fromAvailable = allDownloadedLanguages.contains(owner.settingsViewModel.getLanguageFromCode())
        val toAvailable = allDownloadedLanguages.contains(owner.settingsViewModel.getLanguageToCode())

        val ctx = context
        // No parent is given because the view is handed to the dialog builder below.
        val dialogView = android.view.LayoutInflater.from(ctx).inflate(
            R.layout.offline_dialog,
            null,
            false
        )
        // viewId always holds the id being looked up, so a missing view can be reported by name.
        var viewId = R.id.closeIconID
        // Every return@lookup leaves this block with viewId still naming the view that was not
        // found, and control falls through to the throw.
        run lookup@{
            val closeIcon = d_2.q(viewId, dialogView) as ImageView? ?: return@lookup
            viewId = R.id.inputLangContainerID
            // Some views are only checked for presence; the binding is not given them.
            d_2.q(viewId, dialogView) as ConstraintLayout? ?: return@lookup
            viewId = R.id.inputLangDownloadBtnID
            val inputDownloadBtn = d_2.q(viewId, dialogView) as Button? ?: return@lookup
            viewId = R.id.inputLangDownloadIconStatID
            val inputDownloadIconStat = d_2.q(viewId, dialogView) as ImageView? ?: return@lookup
            viewId = R.id.inputLangDownloadStateID
            val inputDownloadState = d_2.q(viewId, dialogView) as TextView? ?: return@lookup
            viewId = R.id.inputLangNameID
            val inputLangName = d_2.q(viewId, dialogView) as TextView? ?: return@lookup
            viewId = R.id.languageRequireTextID
            d_2.q(viewId, dialogView) as TextView? ?: return@lookup
            viewId = R.id.line
            val line = d_2.q(viewId, dialogView) ?: return@lookup
            viewId = R.id.offlineDesTextID
            d_2.q(viewId, dialogView) as TextView? ?: return@lookup
            viewId = R.id.offlineTranslationTextID
            d_2.q(viewId, dialogView) as TextView? ?: return@lookup
            viewId = R.id.outputLangContainerID
            d_2.q(viewId, dialogView) as ConstraintLayout? ?: return@lookup
            viewId = R.id.outputLangDownloadBtnID
            val outputDownloadBtn = d_2.q(viewId, dialogView) as Button? ?: return@lookup
            viewId = R.id.outputLangDownloadIconStatID
            val outputDownloadIconStat = d_2.q(viewId, dialogView) as ImageView? ?: return@lookup
            viewId = R.id.outputLangDownloadStateID
            val outputDownloadState = d_2.q(viewId, dialogView) as TextView? ?: return@lookup
            viewId = R.id.outputLangNameID
            val outputLangName = d_2.q(viewId, dialogView) as TextView? ?: return@lookup
            viewId = R.id.topContainerID
            d_2.q(viewId, dialogView) as ConstraintLayout? ?: return@lookup

            val rootLayout = dialogView as ConstraintLayout
            val bindingLocal = OfflineDialogBinding(
                rootLayout,
                closeIcon,
                inputDownloadBtn,
                inputDownloadIconStat,
                inputDownloadState,
                inputLangName,
                line,
                outputDownloadBtn,
                outputDownloadIconStat,
                outputDownloadState,
                outputLangName
            )

            // The CustomAlertDialog style is applied when the dialog is built.
            val builder = AlertDialogBuilder(ctx, R.style.CustomAlertDialog)
            builder.setView(rootLayout)
            val alertDialog = builder.create()
            alertDialog.show()
            // Stored in milliseconds since the epoch under show_dialog_for_offline_translation,
            // right after the dialog is shown.
            val now = System.currentTimeMillis()
            owner.settingsViewModel.tinyDbRepository.tinyDB
                .putLong("show_dialog_for_offline_translation", now)
            // Names reach the rows through removeParentheses. TextUpdateLambda kind 0 writes the
            // input name and kind 1 writes the output name.
            owner.settingsViewModel.getFromLanguage().removeParentheses(TextUpdateLambda(bindingLocal, 0))
            owner.settingsViewModel.getToLanguage().removeParentheses(TextUpdateLambda(bindingLocal, 1))
            // Button and status icon swap visibility. If the fragment has no context, the state
            // text becomes null and its colour is left unchanged.
            if (fromAvailable) {
                inputDownloadBtn.visibility = android.view.View.GONE
                inputDownloadIconStat.visibility = android.view.View.VISIBLE
                val text = owner.context?.resources?.getString(R.string.language_is_available)
                inputDownloadState.text = text
                val context = owner.context
                if (context != null) {
                    inputDownloadState.setTextColor(ColorHelper.getColor(context, R.color.language_available_text_color))
                }
            } else {
                inputDownloadBtn.visibility = android.view.View.VISIBLE
                inputDownloadIconStat.visibility = android.view.View.GONE
                val text = owner.context?.resources?.getString(R.string.need_to_download)
                inputDownloadState.text = text
                val context = owner.context
                if (context != null) {
                    inputDownloadState.setTextColor(ColorHelper.getColor(context, R.color.need_download_text_color))
                }
            }
            // The output row follows the same rules as the input row.
            if (toAvailable) {
                outputDownloadBtn.visibility = android.view.View.GONE
                outputDownloadIconStat.visibility = android.view.View.VISIBLE
                val text = owner.context?.resources?.getString(R.string.language_is_available)
                outputDownloadState.text = text
                val context = owner.context
                if (context != null) {
                    outputDownloadState.setTextColor(ColorHelper.getColor(context, R.color.language_available_text_color))
                }
            } else {
                outputDownloadBtn.visibility = android.view.View.VISIBLE
                outputDownloadIconStat.visibility = android.view.View.GONE
                val text = owner.context?.resources?.getString(R.string.need_to_download)
                outputDownloadState.text = text
                val context = owner.context
                if (context != null) {
                    outputDownloadState.setTextColor(ColorHelper.getColor(context, R.color.need_download_text_color))
                }
            }
            // Each listener receives the shown dialog; the 0 and 1 passed to the download buttons
            // match the input and output rows they sit in.
            closeIcon.setOnClickListener(DismissDialogClickListener(alertDialog, 6))
            inputDownloadBtn.setOnClickListener(LanguagePickClickListener(owner, alertDialog, ctx, 0))
            outputDownloadBtn.setOnClickListener(LanguagePickClickListener(owner, alertDialog, ctx, 1))
            // Leaves invoke once every view was found, skipping the throw.
            return
        }
        // getResourceName gives the package:type/name form, naming the view that was not found.
        val resourceName = dialogView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
