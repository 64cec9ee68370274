/*
 * Shows a new FeedbackDialogFragment on this activity under the tag "FeedbackDialog".
 */
package app.screens

import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.showFeedbackDialog() {
    FeedbackDialogFragment().show(supportFragmentManager, "FeedbackDialog")
}
