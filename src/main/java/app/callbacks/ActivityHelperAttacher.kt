package app.callbacks

import android.app.Activity
import app.screens.FeedbackDialogFragment
import base.BaseActivity

/**
 * Only a BaseActivity gets the feedback dialog; any other activity is ignored.
 */
@JvmField
val ActivityHelperAttacher: (Activity) -> Unit = { it ->
    when (it) {
        is BaseActivity -> {
            FeedbackDialogFragment.showFeedbackDialog(it)
        }
    }
}
