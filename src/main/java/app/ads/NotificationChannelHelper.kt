package app.ads

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/** Notification channel and foreground-service start helpers (API 26+). */
object NotificationChannelHelper {

    /** A channel whose id and name are both the given title, at default importance. */
    fun build(title: String): NotificationChannel =
        NotificationChannel(title, title, NotificationManager.IMPORTANCE_DEFAULT)

    /** Starts the service as a foreground service, which it must promote itself to within seconds. */
    fun startForegroundService(context: Context, intent: Intent) {
        ContextCompat.startForegroundService(context, intent)
    }
}
