package com.almefen.translator.translate.all.languages.translator.app.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.service.ClipboardService
import org.koin.java.KoinJavaComponent
import app.ads2.AppRepository
import app.ads2.AppRepositoryImpl
import app.ads4.LocalPreferences

class MyActionReceiver : BroadcastReceiver() {

    // Lazy values resolved from Koin the first time they are accessed.
    val serviceStateLazy = KoinJavaComponent.inject<AppRepository>(AppRepository::class.java)
    /**
     * inject returns a Lazy, so Koin is queried only on the first .value inside onReceive.
     */
    val preferencesLazy = KoinJavaComponent.inject<LocalPreferences>(LocalPreferences::class.java)

    /**
     * Called when an action is broadcast from the notification.
     * We check if the action matches the one defined in our notification,
     * and if so, we stop the ClipboardService.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Get the action extra from the intent
        val action = intent.getStringExtra(context.getString(R.string.intent_action))

        // Check if this is the action we're looking for
        if (action == context.getString(R.string.action_name)) {

            // Stop the clipboard service and switch it off

            context.stopService(Intent(context, ClipboardService::class.java))

                // Stores the switch as off, so the boot receiver's "service_switch" check will not
                // restart the service.
                preferencesLazy.value.putBoolean("service_switch", false)

                (serviceStateLazy.value as AppRepositoryImpl).translateCounterState.setValue(true)

        }
        // This runs for every broadcast, even when the action does not match, and clears all of
        // this app's notifications.
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.cancelAll()
    }
}
