/*
 * Shows the feedback sheet on a plain AppCompatActivity and walks it through its steps. The test
 * finds the sheet by its "FeedbackDialog" tag after draining the main looper. Submit stays
 * disabled until a chip is checked. An offline press only toasts and leaves the first step in
 * place. After goOnline, the same press switches the title, tick, chips and button to the Done
 * step. All checks run right after the clicks, with no idling.
 */
package app.screens

import testsupport.goOnline

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ads3.FeedbackViewModel
import org.robolectric.RuntimeEnvironment
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.almefen.translator.translate.all.languages.translator.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The chip sheet: submit waits for a chip; offline it only toasts; online it sends and turns into the "Done" step. */
@RunWith(RobolectricTestRunner::class)
class FeedbackDialogTest {

    @Test
    fun checkingAChipEnablesSubmitAndSubmittingShowsTheDoneStep() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the instance before setup, so the sheet's Material views are
        // inflated under a MaterialComponents theme.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        activity.showFeedbackDialog()
        // The dialog is shown through a fragment transaction, which must run before
        // findFragmentByTag can see it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("FeedbackDialog") as FeedbackDialogFragment
        val binding = dialog.binding!!

        assertFalse(binding.submitBtn.isEnabled)
        assertEquals(View.GONE, binding.textBox.visibility)
        // Checking the camera chip both enables submit and sets issueType to "Camera", and both
        // take effect synchronously.
        binding.cameraIssue.isChecked = true
        assertTrue(binding.submitBtn.isEnabled)
        assertEquals("Camera", dialog.issueType)

        // Offline the press only shows a toast and the sheet stays on its first step.
        binding.submitBtn.performClick()
        assertEquals(activity.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast())
        // The button text still reads "Submit Feedback" and isSubmitted stays false, so the
        // offline press changed nothing.
        assertEquals("Submit Feedback", binding.submitBtn.text.toString())
        assertFalse(dialog.isSubmitted)

        goOnline()
        binding.submitBtn.performClick()
        // After going online, the click alone moves the sheet to its Done step.
        assertEquals("Done", binding.submitBtn.text.toString())
        assertEquals(activity.getString(R.string.feedback_title_two), binding.feedbackTitle.text.toString())
        assertEquals(View.VISIBLE, binding.greenTick.visibility)
        assertEquals(View.GONE, binding.suggestionChips.visibility)
        assertTrue(dialog.isSubmitted)
    }
}
