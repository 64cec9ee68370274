/*
 * Feedback screen where the user picks an issue category from a wrapping list, optionally types
 * text, and submits. setupViews builds the category list and hands submit clicks to
 * ItemClickHandler. setSubmitEnabled and setTextBoxVisible toggle the button and the text box.
 * submitFeedback sends the report through a Koin-resolved FeedbackViewModel when the network is
 * available, then clears the text box and shows a confirmation dialog that cannot be cancelled.
 * Otherwise it only shows a no-internet toast.
 */
package app.screens

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads3.FeedbackViewModel
import app.splash.DismissDialogClickListener
import app.ui.adapters.FeedbackAdapter
import app.ui.adapters.ItemClickHandler
import app.ads4.hideKeyboard
import app.ads4.isNetworkAvailable as isInternetConnected
import app.ads4.logAnalyticsEvent as logScreenEvent
import app.ads4.showToast
import com.bumptech.glide.d_2
import com.google.android.flexbox.FlexboxLayoutManager
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.databinding.FeedbackBinding
import androidx.core.content.ContextCompat as h_2
import androidx.appcompat.app.AlertDialog

class FeedbackFragment : BaseBindingFragment<FeedbackBinding>() {
    var screenName: String? = null
    var feedbackType: String? = null
    var description: String? = null
    var subject: String? = null
    var email: String? = null
    var appName: String? = null
    var extraInfo: String? = null
    /**
     * Resolved on first access, with the host activity as owner via FeedbackViewModelOwnerLambda.
     * NONE means no locking, so first access must stay on one thread.
     */
    private val viewModel: FeedbackViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        FeedbackViewModelLambda2(this, null, null, FeedbackViewModelOwnerLambda(this), null)
    )

    /**
     * Hiding the text box also dismisses the keyboard, but showing it does not open one.
     */
    fun setTextBoxVisible(isVisible: Boolean) {
        binding?.textBox?.run {
            visibility = if (isVisible) View.VISIBLE else View.GONE
            if (!isVisible) hideKeyboard()
        }
    }

    override fun getBindingInflater() = FeedbackBindingInflater

    override fun setupViews() {
        requireContext().logScreenEvent(
            "feedback_fragment_screen",
            "feedback_fragment_screen_show"
        )

        binding?.apply {
            // Submit starts disabled, and only a later setSubmitEnabled(true) turns it on.
            setSubmitEnabled(false)
            val list = listOf(
                getString(R.string.translate_not_working),
                getString(R.string.camera_translate_issue),
                getString(R.string.missing_languages),
                getString(R.string.app_crashes),
                getString(R.string.too_much_ad),
                getString(R.string.other),
            )

            val adapter = FeedbackAdapter(list, FeedbackSelectionHandler(this@FeedbackFragment))
            val layoutManager = FlexboxLayoutManager(requireContext()).apply {
                // In FlexboxLayoutManager, 0 is row and 1 is wrap, so the options flow left to
                // right and break onto new lines.
                flexDirection = 0
                flexWrap = 1
            }
            this.recyclerView.apply {
                this.layoutManager = layoutManager
                this.adapter = adapter
            }

            submitBtn.setOnClickListener(
                ItemClickHandler(
                    this@FeedbackFragment,
                    this,
                    adapter
                )
            )
        }
    }

    fun setSubmitEnabled(enabled: Boolean) {
        binding?.run {
            if (enabled) {
                // The enabled state uses a fixed light color, and the disabled state uses the
                // transparent text color resource.
                submitBtn.setTextColor(Color.parseColor("#f9fbff"))
                submitBtn.isEnabled = true
            } else {
                submitBtn.setTextColor(
                    h_2.getColor(
                        submitBtn.context,
                        R.color.transparent_text_color
                    )
                )
                submitBtn.isEnabled = false
            }
        }
    }

    /**
     * Must be called while attached, because requireContext throws otherwise.
     */
    fun submitFeedback(
        popupDescription: String?,
        popupPrivacyStatus: String?,
        popupFeedbackText: String?,
        popupThumbDrawable: String?,
        popupFeedbackType: String?,
        popupFeedbackScreen: String?,
        popupDate: String?
    ) {
        when (requireContext().isInternetConnected()) {
            true -> {
                viewModel.sendFeedback(
                    popupDescription,
                    popupFeedbackType,
                    popupFeedbackText,
                    popupPrivacyStatus,
                    popupThumbDrawable,
                    popupFeedbackScreen,
                    popupDate
                )
                // The text box is cleared only after sendFeedback has been called with the values.
                binding?.run {
                    textBox.setText("")
                    textBox.visibility = View.GONE
                }

                val dialog =
                    AlertDialog.Builder(
                        activity as Context,
                        R.style.FeedbackSubmissionDialog
                    )
                // Inflated without a parent, so the dialog supplies the layout params.
                val dialogView = layoutInflater.inflate(
                    R.layout.dialog_feedback_submitted,
                    null,
                    false
                )
                // Every view of the dialog layout must be present
                var missingId = R.id.feedbackTitle
                // missingId is set before each lookup, so the exception names the first absent
                // view. For example, if greenTick is absent, the message names that ID.
                if (d_2.q(missingId, dialogView) as TextView? != null) {
                    missingId = R.id.greenTick
                    if (d_2.q(missingId, dialogView) as ImageView? != null) {
                        missingId = R.id.submitBtn
                        val submitButton = d_2.q(missingId, dialogView) as TextView?
                        if (submitButton != null) {
                            missingId = R.id.submittedTextDescription
                            if (d_2.q(missingId, dialogView) as TextView? != null) {
                                dialog.setView(dialogView as ConstraintLayout)
                                val alertDialog = dialog.create()
                                alertDialog.show()
                                // Made non-cancelable after show, so back presses and outside taps
                                // do not close it and the button's listener is left to dismiss it.
                                alertDialog.setCancelable(false)
                                submitButton.setOnClickListener(DismissDialogClickListener(alertDialog, 6))
                                return
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + dialogView.resources.getResourceName(missingId)
                )
            }

            false -> {
                // Offline, nothing is sent and the text box keeps its contents.
                requireContext().showToast(getString(R.string.no_internet_connection))
            }
        }
    }
}
