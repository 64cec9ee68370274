package com.almefen.translator.translate.all.languages.translator.app.receiver

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.almefen.translator.translate.all.languages.translator.app.service.ClipboardService
import androidx.core.content.ContextCompat as ColorHelper
import org.koin.java.KoinJavaComponent
import app.ads4.LocalPreferences

class SampleBroadcast : BroadcastReceiver() {

    val preferencesLazy = KoinJavaComponent.inject<LocalPreferences>(LocalPreferences::class.java)

    /**
     * Holds the context from the latest onReceive call.
     */
    var context: Context? = null
    /**
     * Called when the BroadcastReceiver is receiving an Intent broadcast.
     * Checks the action and launches the service if the conditions are met.
     */
    override fun onReceive(context: Context, intent: Intent) {

        this.context = context

        // Check if the Intent's action is ACTION_BOOT_COMPLETED
        // AND the user has enabled the toggle.
        if ("android.intent.action.BOOT_COMPLETED" == intent.action) {
            // After boot, the service is restarted only if "service_switch" is still on. Stopping
            // from the notification clears it.
            if (preferencesLazy.value.getBoolean("service_switch")) {
                var isMyServiceRunning = false
                val manager = this.context!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Integer.MAX_VALUE removes the result limit. Matching the class name keeps a
                // running service from being started twice.
                for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (ClipboardService::class.java.name == service.service.className) {
                        isMyServiceRunning = true
                    }
                }
              if (!isMyServiceRunning){
                  val intentFloating = Intent(this.context, ClipboardService::class.java)
                  this.context?.let { ColorHelper.startForegroundService(it, intentFloating) }
              }
            }
        }
    }
}
