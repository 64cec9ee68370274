/*
 * Shows the feedback dialog when invoked with an activity that is a BaseActivity; it ignores every
 * other activity.
 */
package app.phrases2

import android.app.Activity
import app.screens.showFeedbackDialog
import app.splash.BaseViewBindingActivity as BaseActivity

object ActivityAdsInitializer : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        if (activity is BaseActivity<*>) {
            activity.showFeedbackDialog()
        }
    }
}
