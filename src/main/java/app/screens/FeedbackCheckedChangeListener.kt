/*
 * Reacts to ticks on the feedback dialog's six issue checkboxes. It keeps submit enabled while any
 * box is ticked. It then stores the ticked issue's label string, or null when the box is unticked,
 * into the dialog field picked by kind.
 */
package app.screens

import android.widget.CompoundButton
import com.almefen.translator.translate.all.languages.translator.app.R
import databinding.FeedbackDialogBinding as FeedbackBinding

class FeedbackCheckedChangeListener(
    private val kind: Int,
    private val binding: FeedbackBinding,
    private val dialog: FeedbackDialogFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // The check covers the whole group, not just the changed button: unticking one box leaves
        // submit on while another box stays ticked.
        val c = binding
        // Submitting is possible while at least one issue is ticked
        if (c.translationIssue.isChecked or c.crashesIssue.isChecked or c.languagesIssue.isChecked or
            c.adsIssue.isChecked or c.cameraIssue.isChecked or c.othersIssue.isChecked
        ) {
            dialog.setSubmitEnabled(true)
        } else {
            dialog.setSubmitEnabled(false)
        }
        // Any kind other than 0 to 4 writes contactEmail, whose non-null value later sends
        // FeedbackDialogClickListener to the free-text step.
        when (kind) {
            0 -> dialog.issueType = if (isChecked) dialog.getString(R.string.translate_not_working) else null
            1 -> dialog.subject = if (isChecked) dialog.getString(R.string.app_crashes) else null
            2 -> dialog.title = if (isChecked) dialog.getString(R.string.missing_languages) else null
            3 -> dialog.suggestion = if (isChecked) dialog.getString(R.string.too_much_ad) else null
            4 -> dialog.description = if (isChecked) dialog.getString(R.string.camera_translate_issue) else null
            else -> dialog.contactEmail = if (isChecked) dialog.getString(R.string.others) else null
        }
    }
}
