/*
 * Reacts to a suggestion chip being toggled: the chip text and checked state arrive as a pair. The
 * text decides which fragment field gets set to that same string or cleared. The chip for "other"
 * also shows or hides the text box. After every toggle, the submit button's state is computed
 * again from all seven fields.
 */
package app.screens

import com.almefen.translator.translate.all.languages.translator.app.AppResources

class FeedbackSelectionHandler(val viewModel: FeedbackFragment) : (Pair<String, Boolean>) -> Unit {
    override fun invoke(selection: Pair<String, Boolean>) {
        val (text, checked) = selection
        val viewModel2 = viewModel
        // The branches compare strings for equality and the first match wins. Text that matches no
        // resource leaves every field unchanged but still reaches the submit check below.
        when (text) {
            viewModel.getString(AppResources.string.translate_not_working) -> {
                viewModel2.subject = if (checked) viewModel.getString(AppResources.string.translate_not_working) else null
            } viewModel.getString(AppResources.string.camera_translate_issue) -> {
            viewModel2.description = if (checked) viewModel.getString(AppResources.string.camera_translate_issue) else null
        } viewModel.getString(AppResources.string.missing_languages) -> {
            viewModel2.email = if (checked) viewModel.getString(AppResources.string.missing_languages) else null
        } viewModel.getString(AppResources.string.app_crashes) -> {
            viewModel2.appName = if (checked) viewModel.getString(AppResources.string.app_crashes) else null
        } viewModel.getString(AppResources.string.too_much_ad) -> {
            viewModel2.extraInfo = if (checked) viewModel.getString(AppResources.string.too_much_ad) else null
        } viewModel.getString(AppResources.string.other) -> {
            if (checked) {
                viewModel.setTextBoxVisible(true)
                viewModel2.feedbackType = viewModel.getString(AppResources.string.other)
            } else {
                viewModel.setTextBoxVisible(false)
                viewModel2.feedbackType = null
                // screenName is only ever cleared in this handler, never set, so unchecking
                // "other" also drops any value that other code stored there.
                viewModel2.screenName = null
            }
        }
        }
        // Submit stays enabled while any one field is non-null. For example, checking then
        // unchecking only the too_much_ad chip nulls extraInfo, and if the other fields are all
        // null the button is disabled again.
        if (viewModel2.subject != null || viewModel2.description != null || viewModel2.email != null || viewModel2.appName != null || viewModel2.extraInfo != null || viewModel2.feedbackType != null || viewModel2.screenName != null) {
            viewModel2.setSubmitEnabled(true)
        } else {
            viewModel2.setSubmitEnabled(false)
        }
    }

}
