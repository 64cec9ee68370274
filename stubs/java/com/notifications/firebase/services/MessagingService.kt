// Stand-in for the push-message module's service: a FirebaseMessagingService whose message handler
// hands the data map to the app's NotificationHelper.
package com.notifications.firebase.services

import app.ads4.LocalPreferences
import app.notification.NotificationHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.atomic.AtomicInteger

class MessagingService : FirebaseMessagingService() {

    companion object {
        /** Gives each shown notification its own id. */
        val counter = AtomicInteger(0)
    }

    /** An update message (one with update_msg) is stored; any other message is shown as a notification. */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        if (data.containsKey("update_msg")) {
            NotificationHelper.saveUpdatePrefs(LocalPreferences.getInstance(this), data)
        } else {
            NotificationHelper.showNotification(this, data)
        }
    }
}
