package app.clipboard.callbacks

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.clipBoardActivity.ClipboardActivity
import app.ads4.copyToClipboard

/**
 * Mode 0 leaves the clipboard screen for the app. Any other mode copies the translated text.
 */
class ClipboardPopupClickListener(
    val activity: ClipboardActivity,
    val popupWindow: PopupWindow,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (mode) {

            // 0
            0 -> {
                val cA: ClipboardActivity = activity

                // Get the ActivityManager from the context
                val activityManager = cA.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

                // Fetch the most recent task from the task stack
                val recentTasks = activityManager.getRecentTasks(1, ActivityManager.RECENT_IGNORE_UNAVAILABLE)

                // Check if there's a previous task
                val previousTask = recentTasks?.takeIf { it.size > 0 }?.get(0)

                // Check if the previous task's package matches your app's package
                val isPreviousTaskIsMain = previousTask?.baseIntent?.component?.packageName == cA.packageName

                // Only a most recent task from this package brings HomeActivity forward. Anything
                // else restarts from SplashActivity in a new task.
                if (isPreviousTaskIsMain) {
                    // Intent to bring HomeActivity to the front
                    val intent = Intent(cA, HomeActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    cA.startActivity(intent)
                } else {
                    // Intent to start the app fresh from SplashActivity in a new task
                    val intent = Intent(cA, SplashActivity::class.java)
                    // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                    // FLAG_ACTIVITY_NEW_TASK, which wipes any existing task before the splash
                    // screen starts.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    cA.startActivity(intent)
                }

                // Finish current activity
                cA.finish()

                popupWindow.dismiss()
            }

            // mode 1 (copyTranslatedText)
            else -> {
                val cA: ClipboardActivity = activity

                val fromText = cA.binding?.clipboardInputTextID?.text
                // The translation is copied only when the input is also non-empty, and an empty
                // translation is never copied.
                if (fromText != null && fromText.isNotEmpty()) {

                    val translatedText = cA.binding?.outputResultTextID?.text.toString()

                    if (translatedText.isNotEmpty()) {
                        cA.copyToClipboard(translatedText)
                    }
                }
                popupWindow.dismiss()
            }
        }
    }
}
