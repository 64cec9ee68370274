/*
 * Shows the feedback dialog on any BaseActivity instance and silently ignores every other
 * activity.
 */
package app.callbacks

import android.app.Activity
import app.screens.showFeedbackDialog
import app.splash.BaseViewBindingActivity as BaseActivity

@JvmField
val ActivityHelperAttacher: (Activity) -> Unit = { it ->
    when (it) {
        is BaseActivity<*> -> {
            it.showFeedbackDialog()
        }
    }
}
