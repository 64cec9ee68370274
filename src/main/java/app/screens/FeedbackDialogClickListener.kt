/*
 * Handles the feedback dialog's back button (kind 0) and submit button (any other kind). Back
 * clears the text, both flags and the loader, then returns to the initial state. Submit closes a
 * dialog that was already submitted. When the others box was ticked, submit switches to a
 * free-text step and sends once text is present; otherwise it sends the ticked issues with no
 * email or feedback.
 */
package app.screens

import android.view.View
import com.almefen.translator.translate.all.languages.translator.app.R
import databinding.FeedbackDialogBinding as FeedbackBinding
import app.ads4.hideKeyboard
import app.ads4.showToast

class FeedbackDialogClickListener(
    private val kind: Int,
    private val binding: FeedbackBinding,
    private val dialog: FeedbackDialogFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val d = binding
        when(kind) {
            0 -> {
                dialog.apply {
                    // Resetting isSubmitting makes the next empty submit tap silent again instead
                    // of showing the toast.
                    isSubmitting = false
                    isSubmitted = false
                    d.textBox.setText("")
                    d.loadingLayout.loader.hide()
                    hideKeyboard(d.feedbackBack)
                    showInitialState()
                }
            }
            else -> {
                dialog.apply {
                    // isSubmitted is checked first, so a tap after a successful submit only
                    // dismisses.
                    if (isSubmitted) {
                        dismiss()
                    } else if (contactEmail != null) {
                        // Switch to the free-text step
                        binding?.run {
                            greenTick.setVisibility(View.GONE)
                            feedbackTitle.text = getString(R.string.feedback_title_one)
                            otherTitle.setVisibility(View.VISIBLE)
                            suggestionText.text = "Please share your issues or any suggestions."
                            submittedTextDescription.setVisibility(View.GONE)
                            feedbackBack.setVisibility(View.VISIBLE)
                            suggestionChips.setVisibility(View.GONE)
                            textBox.setVisibility(View.VISIBLE)
                            submitBtn.text = getString(R.string.submit_feedback)
                            binding?.run {
                                // Each tap through this branch adds another global layout listener
                                // for keyboard sizing.
                                root?.viewTreeObserver?.addOnGlobalLayoutListener(KeyboardLayoutListener(this@apply))
                            }
                        }
                        // Example: the first tap with an empty box finds isSubmitting false and
                        // only sets it; a second empty tap shows the toast; any tap with text
                        // submits.
                        if (d.textBox.text.isNotEmpty()) {
                            hideKeyboard(d.submitBtn)
                            submitFeedback(
                                issueType = issueType,
                                subject = subject,
                                title = title,
                                suggestion = suggestion,
                                description = description,
                                email = contactEmail,
                                feedback = d.textBox.text.toString()
                            )
                        } else {
                            if (isSubmitting) {
                                requireContext().showToast("Please write your suggestions")
                            } else {
                                isSubmitting = true
                            }
                        }
                    } else {
                        // Without the others box no free text is collected, so email and feedback
                        // are sent as null.
                        submitFeedback(
                            issueType = issueType,
                            subject = subject,
                            title = title,
                            suggestion = suggestion,
                            description = description,
                            email = null,
                            feedback = null
                        )
                    }
                }
            }
        }
    }
}
