/*
 * Shows a bottom sheet that collects a feedback report and submits it through a FeedbackViewModel
 * shared with the host activity. onCreateView builds the binding by hand, and onViewCreated sets
 * the chip-selection state and wires the listeners; checking one of six issue chips records
 * issueType and enables submit. The submit button's own label drives a two-step flow. On "Submit
 * Feedback", the text of four views is gathered, and submitFeedback swaps the sheet to a
 * confirmation labelled "Done" when the network is up. On "Done", the sheet is dismissed. The
 * parent receives results under the "back_key" fragment result key.
 */
package app.screens

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResult
import com.bumptech.glide.d_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.almefen.translator.translate.all.languages.translator.app.R
import app.ads3.FeedbackViewModel
import app.ads4.logAnalyticsEvent
import app.ads4.isNetworkAvailable
import app.ads4.isDarkMode
import app.ads4.setStatusBarTheme
import app.ads4.disableFullscreen
import app.ads4.showToast
import databinding.FeedbackDialogBinding
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FeedbackDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView. The helper methods use ?.let and do nothing while it is null, but
     * the click handlers use !! and expect it to be set.
     */
    var binding: FeedbackDialogBinding? = null
    var title: String? = null
    var description: String? = null
    var subject: String? = null
    /**
     * Holds the label of the most recently checked chip. Unchecking a chip disables submit but
     * leaves this value unchanged; for example, checking Camera and then unchecking it leaves
     * "Camera".
     */
    var issueType: String? = null
    var contactEmail: String? = null
    var suggestion: String? = null
    var isSubmitting = false
    /**
     * Koin's sharedViewModel scopes the ViewModel to the host activity, so other fragments of that
     * activity get the same instance.
     */
    private val viewModel: FeedbackViewModel by sharedViewModel()
    /**
     * True once submitFeedback has passed its network check; cleared by the back arrow, the Done
     * click and onDestroyView.
     */
    var isSubmitted = false
    /**
     * The enabled and disabled states differ in both text color and isEnabled; with no binding the
     * call does nothing.
     */
    fun setSubmitEnabled(enabled: Boolean) {
        binding?.let {
            if (enabled) {
                it.submitBtn.setTextColor(Color.parseColor("#f9fbff"))
                it.submitBtn.isEnabled = true
            } else {
                it.submitBtn.setTextColor(androidx.core.content.ContextCompat.getColor(it.submitBtn.context, R.color.transparent_text_color))
                it.submitBtn.isEnabled = false
            }
        }
    }

    /**
     * The label "Submit Feedback" set here is compared as text in the submit click handler, so
     * both strings must change together or submit stops responding.
     */
    fun showInitialState() {
        binding?.let {
            it.greenTick.visibility = View.GONE
            it.feedbackTitle.text = getString(R.string.feedback_title_one)
            it.otherTitle.visibility = View.GONE
            it.suggestionText.text = "Suggestions"
            it.submittedTextDescription.visibility = View.GONE
            it.feedbackBack.visibility = View.GONE
            it.suggestionChips.visibility = View.VISIBLE
            it.textBox.visibility = View.GONE
            it.submitBtn.text = "Submit Feedback"
        }
    }

    /**
     * Without a network, only a toast is shown and the sheet keeps its state, so the user can
     * press submit again. With a network, the view switches to the confirmation first, and then
     * the values go to the ViewModel and the log.
     */
    fun submitFeedback(
        issueType: String?,
        subject: String?,
        title: String?,
        suggestion: String?,
        description: String?,
        email: String?,
        feedback: String?
    ) {
        if (isNetworkAvailable(requireContext())) {
            binding?.let {
                it.greenTick.visibility = View.VISIBLE
                it.feedbackTitle.text = getString(R.string.feedback_title_two)
                it.otherTitle.visibility = View.GONE
                it.suggestionText.visibility = View.GONE
                it.submittedTextDescription.visibility = View.VISIBLE
                it.feedbackBack.visibility = View.GONE
                it.suggestionChips.visibility = View.GONE
                it.textBox.visibility = View.GONE
                it.submitBtn.text = "Done"
            }
            isSubmitted = true
            // Values are passed positionally in an order that differs from this method's
            // parameters: description goes second and subject fourth. Edits to either signature
            // must keep the two aligned.
            viewModel.sendFeedback(
                issueType,
                description,
                title,
                subject,
                suggestion,
                email,
                feedback
            )
            AppLogger.log("Feedback::: $issueType, $subject, $title, $suggestion, $description, $email, $feedback ")
        } else {
            showToast(requireContext(), getString(R.string.no_internet_connection))
        }
    }

    override fun getTheme(): Int = R.style.FeedbackDialogStyle
    /**
     * Returning a BottomSheetDialog is what lets the cast in onStart hold; this dialog and
     * getTheme use the same style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.FeedbackDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated against the container to get its LayoutParams but not attached, because the
        // fragment framework attaches the returned view itself.
        val root = inflater.inflate(R.layout.feedback_dialog, container, false)

        // Every lookup casts the d_2.q result to the nullable expected type. A null result throws
        // NullPointerException with the full resource name, and a view of another class throws
        // ClassCastException.
        val adsIssue = d_2.q(R.id.adsIssue, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.adsIssue))

        val cameraIssue = d_2.q(R.id.cameraIssue, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.cameraIssue))

        val crashesIssue = d_2.q(R.id.crashesIssue, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.crashesIssue))

        val feedbackBack = d_2.q(R.id.feedbackBack, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.feedbackBack))

        val feedbackClose = d_2.q(R.id.feedbackClose, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.feedbackClose))

        val feedbackTitle = d_2.q(R.id.feedbackTitle, root) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.feedbackTitle))

        val greenTick = d_2.q(R.id.greenTick, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.greenTick))

        val heightView = d_2.q(R.id.heightView, root) as View?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.heightView))

        val languagesIssue = d_2.q(R.id.languagesIssue, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.languagesIssue))

        val otherTitle = d_2.q(R.id.otherTitle, root) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.otherTitle))

        val othersIssue = d_2.q(R.id.othersIssue, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.othersIssue))

        val submitBtn = d_2.q(R.id.submitBtn, root) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.submitBtn))

        val submittedTextDescription =
            d_2.q(R.id.submittedTextDescription, root) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.submittedTextDescription))

        val suggestionChips = d_2.q(R.id.suggestionChips, root) as ChipGroup?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.suggestionChips))

        val suggestionText = d_2.q(R.id.suggestionText, root) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.suggestionText))

        val textBox = d_2.q(R.id.textBox, root) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.textBox))

        val translationIssue = d_2.q(R.id.translationIssue, root) as Chip?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.translationIssue))

        val constraintLayout: ConstraintLayout = root as ConstraintLayout

        // Arguments are positional and follow the FeedbackDialogBinding constructor. Several share
        // a type (six Chips, five TextViews, three ImageViews), so a swap compiles but binds the
        // wrong view.
        binding = FeedbackDialogBinding(
            constraintLayout,
            adsIssue,
            cameraIssue,
            crashesIssue,
            feedbackBack,
            feedbackClose,
            feedbackTitle,
            greenTick,
            heightView,
            languagesIssue,
            otherTitle,
            othersIssue,
            submitBtn,
            submittedTextDescription,
            suggestionChips,
            suggestionText,
            textBox,
            translationIssue
        )

        return constraintLayout

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The analytics event and the status bar color are applied before super.onCreate; the
        // color resource follows the current dark-mode setting.
        requireContext().logAnalyticsEvent(
            "feedback_screen",
            "feedback_screen_show"
        )
        activity?.setStatusBarTheme(
            (if (context?.isDarkMode() == true) R.color.status_bar_colors_night else R.color.status_bar_colors_lights)
        )
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Resets both flags so that a view created again starts in the unsubmitted state.
        isSubmitted = false
        isSubmitting = false
        super.onDestroyView()
    }

    override fun onStart() {
        // The cast relies on onCreateDialog returning a BottomSheetDialog. Forcing STATE_EXPANDED
        // opens the sheet at full height instead of its collapsed peek height.
        with(dialog as BottomSheetDialog) {
            dialog?.setCancelable(true)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        super.onStart()
    }

    override fun onDestroy() {
        // On teardown, fullscreen is turned off and the status bar color is set again from the
        // dark-mode setting, matching onCreate.
        activity?.disableFullscreen()
        activity?.setStatusBarTheme(
            (if ((context?.isDarkMode() == true)) R.color.status_bar_colors_night else R.color.status_bar_colors_lights)
        )
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showInitialState()
        binding?.let {
            // Submit starts disabled and becomes enabled only when a chip reports checked.
            setSubmitEnabled(false)
            // Close sends an empty Bundle under "back_key", with no isFeedbackShown entry, unlike
            // the Done path.
            it.feedbackClose.setOnClickListener { setFragmentResult("back_key", Bundle()) }
            // Back repeats showInitialState's view changes and clears isSubmitted, returning the
            // sheet to chip selection.
            it.feedbackBack.setOnClickListener {
                binding!!.greenTick.visibility = View.GONE
                binding!!.feedbackTitle.text = getString(R.string.feedback_title_one)
                binding!!.otherTitle.visibility = View.GONE
                binding!!.suggestionText.text = "Suggestions"
                binding!!.submittedTextDescription.visibility = View.GONE
                binding!!.feedbackBack.visibility = View.GONE
                binding!!.suggestionChips.visibility = View.VISIBLE
                binding!!.textBox.visibility = View.GONE
                binding!!.submitBtn.text = "Submit Feedback"
                isSubmitted = false
            }
            // Each chip listener sets issueType only when checked, but always forwards isChecked
            // to setSubmitEnabled. The last event received therefore decides whether submit is
            // enabled.
            it.translationIssue.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    issueType = "Translation"
                }
                setSubmitEnabled(isChecked)
            }
            it.crashesIssue.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    issueType = "Crashes"
                }
                setSubmitEnabled(isChecked)
            }
            it.languagesIssue.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    issueType = "Language"
                }
                setSubmitEnabled(isChecked)
            }
            it.adsIssue.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    issueType = "Ads"
                }
                setSubmitEnabled(isChecked)
            }
            it.cameraIssue.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    issueType = "Camera"
                }
                setSubmitEnabled(isChecked)
            }
            it.othersIssue.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    issueType = "Other"
                }
                setSubmitEnabled(isChecked)
            }
            // The button's current label selects the action; any other label does nothing on
            // click.
            it.submitBtn.setOnClickListener {
                if (binding!!.submitBtn.text.toString() == "Submit Feedback") {
                    // Subject, suggestion, description and title are read from the views at click
                    // time. Subject comes from the confirmation text view, which is hidden in this
                    // state.
                    subject = binding!!.submittedTextDescription.text.toString()
                    suggestion = binding!!.suggestionText.text.toString()
                    description = binding!!.textBox.text.toString()
                    title = binding!!.feedbackTitle.text.toString()
                    // Each value goes through toString(), so a null field arrives as the text
                    // "null". The last argument is the button label itself, here "Submit
                    // Feedback".
                    submitFeedback(
                        issueType.toString(),
                        subject.toString(),
                        title.toString(),
                        suggestion.toString(),
                        description.toString(),
                        contactEmail.toString(),
                        binding!!.submitBtn.text.toString()
                    )
                } else if (binding!!.submitBtn.text.toString() == "Done") {
                    // The flags are reset, and the Bundle sent under "back_key" carries
                    // isFeedbackShown true, which the close button's empty Bundle lacks.
                    dismissAllowingStateLoss()
                    isSubmitted = false
                    isSubmitting = false
                    val bundle = Bundle().apply {
                        putBoolean("isFeedbackShown", true)
                    }
                    setFragmentResult("back_key", bundle)
                }
            }
        }
    }
}
