package app.splash

import android.content.Context
import app.ads4.dismissMessage

/** Ad messages of the splash flow go to the app's message helper (silent in release builds). */
object Utility {
    fun showMessage(context: Context, message: String) = context.dismissMessage(message)
}
