/*
 * Shows the feedback dialog on any activity passed in that is an AppCompatActivity; every other
 * activity is ignored.
 */
package app.ui.home

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.screens.showFeedbackDialog

object ActivityRegistrar : Function1<Activity, Unit> {
    override fun invoke(activity: Activity): Unit {
        if (activity is AppCompatActivity) {
            activity.showFeedbackDialog()
        }
    }
}
