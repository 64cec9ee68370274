package app.ads

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/** Starts services that must run in the foreground (API 26+). */
object NotificationChannelHelper {

    /** Starts the service as a foreground service, which it must promote itself to within seconds. */
    fun startForegroundService(context: Context, intent: Intent) {
        ContextCompat.startForegroundService(context, intent)
    }
}
