/*
 * Checks the help and support screen, reached from the main screen through settings and the
 * feedback row. The FAQ test compares every text in the collapsed list with R.array.Key, expands
 * the second question and finds its answer from R.array.value. The feedback test picks the "Other"
 * chip, sends empty text, then sends text offline and online, and checks the text box, the toast
 * and the confirmation dialog at each step. openHelp must run first, because it sets the activity
 * that host() and the resource lookups read.
 */
package com.almefen.translator.translate.all.languages.translator.app.ui.fragments

import testsupport.resetTapClocks

import testsupport.goOnline
import testsupport.idle
import testsupport.mainFragment
import testsupport.startAtMainScreen

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.ads4.LocalPreferences
import app.screens.FaqFragment
import app.screens.FeedbackFragment
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Help and support, opened from the settings' feedback row: the FAQ tab and the feedback tab. */
@RunWith(RobolectricTestRunner::class)
class HelpSupportScreenTest {
    private lateinit var activity: HomeActivity

    @Before
    fun clearPreferences() {
        // Clears every stored preference and resets the tap timing, so no state carries over from
        // an earlier test.
        LocalPreferences.getInstance(RuntimeEnvironment.getApplication()).sharedPreferences.edit().clear().commit()
        resetTapClocks()
    }

    @Test
    fun faqTabListsTheQuestionsAndATapShowsTheAnswer() {
        val help = openHelp()
        // Both tabs are child fragments of the help screen, so each test picks its tab by type.
        val faq = help.childFragmentManager.fragments.filterIsInstance<FaqFragment>().first()
        val list = faq.binding!!.faqExpandableView
        val questions = activity.resources.getStringArray(R.array.Key).toList()
        // texts walks the list depth first, so collapsed groups must yield exactly the questions,
        // in array order.
        assertEquals(questions, texts(list))

        // Clicks group 1 (the second question); the FAQ fragment records it as its expanded group.
        list.performItemClick(list.getChildAt(1), 1, 1L)
        idle()
        assertTrue(list.isGroupExpanded(1))
        assertEquals(1, faq.expandedGroup)
        // The answer shares its question's index, here 1, in R.array.value.
        assertTrue(texts(list).contains(activity.resources.getStringArray(R.array.value)[1]))
    }

    @Test
    fun feedbackTabNeedsTextForOtherThenSendsOnlyWhenOnline() {
        val help = openHelp()
        help.binding!!.tabLayout.getTabAt(1)!!.select()
        idle()
        val feedback = help.childFragmentManager.fragments.filterIsInstance<FeedbackFragment>().first()
        val binding = feedback.binding!!
        // Submit stays disabled until a chip is chosen.
        assertFalse(binding.submitBtn.isEnabled)
        val other = activity.getString(R.string.other)
        chip(binding.recyclerView, other).performClick()
        idle()
        assertTrue(binding.submitBtn.isEnabled)
        assertEquals(View.VISIBLE, binding.textBox.visibility)

        // "Other" with no text sends nothing.
        binding.submitBtn.performClick()
        idle()
        assertEquals(View.VISIBLE, binding.textBox.visibility)
        // No dialog has shown in this test, so an empty "Other" sends nothing.
        assertEquals(null, ShadowDialog.getLatestDialog())

        // Offline the text stays and only the no-internet message shows.
        binding.textBox.setText("Add Klingon")
        // No goOnline has run in this test yet, so this send meets the no-internet path.
        binding.submitBtn.performClick()
        idle()
        assertEquals(activity.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast())
        assertEquals("Add Klingon", binding.textBox.text.toString())

        online()
        binding.submitBtn.performClick()
        idle()
        // Once sent, the text box is emptied and hidden, and the confirmation dialog opens; its
        // own button closes it.
        assertEquals("", binding.textBox.text.toString())
        assertEquals(View.GONE, binding.textBox.visibility)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.submitted_feedback_text), dialog.findViewById<TextView>(R.id.submittedTextDescription).text.toString())
        dialog.findViewById<View>(R.id.submitBtn).performClick()
        idle()
        assertFalse(dialog.isShowing)
    }

    private fun openHelp(): HelpSupportFragment {
        activity = startAtMainScreen().first
        // The settings button ignores taps within 200 ms of the last one.
        idle(300)
        host().mainFragment.binding!!.content.actionButton.performClick()
        idle(300)
        // feedbackID is the settings screen's feedback row, which opens help and support.
        host().childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.feedbackID).performClick()
        idle()
        assertEquals(R.id.helpSupportFragment, host().navController.currentDestination?.id)
        return host().childFragmentManager.primaryNavigationFragment as HelpSupportFragment
    }

    private fun chip(chips: ViewGroup, text: String): View =
        (0 until chips.childCount).map { chips.getChildAt(it) }.first { (it as TextView).text.toString() == text }

    /**
     * Collects the text of every TextView under [view], depth first, skipping any other view.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun online() {
        goOnline()
    }

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
}
