/*
 * A foreground service that keeps one clipboard change listener registered for as long as it runs.
 * onCreate creates the notification channel on Android O and later. onStartCommand then builds the
 * ongoing notification, calls startForeground, and registers a ClipChangedListener only if none is
 * held yet. onDestroy unregisters that listener and clears it. clipListener is the only state the
 * calls share, so repeated start commands never stack listeners, and START_STICKY asks the system
 * to recreate the service after it is killed.
 */
package com.almefen.translator.translate.all.languages.translator.app.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import clipboard.ClipChangedListener

import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.receiver.MyActionReceiver
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity

class ClipboardService : Service() {
    /**
     * Reassigned on every onStartCommand; it opens HomeActivity and serves as both the
     * notification tap target and the Translate action.
     */
    lateinit var pendingIntent: PendingIntent

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Must match the id passed to NotificationCompat.Builder in onStartCommand, or the
     * notification would have no channel on Android O and later.
     */
    private val channelId = "ForegroundServiceChannel"

    private var clipListener: ClipChangedListener? = null

    override fun onCreate() {
        super.onCreate()
        // Notification channels exist only from API 26; on older versions the builder ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                channelId,
                "Foreground Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(serviceChannel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Only a registered listener is removed, and the catch keeps a failing clipboard
            // lookup from aborting the rest of teardown.
            clipListener?.let {
                (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .removePrimaryClipChangedListener(it)
            }
            clipListener = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // 1 is the value of Service.STOP_FOREGROUND_REMOVE, so the notification is removed
            // along with the foreground state.
            stopForeground(1)
            stopSelf()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @SuppressLint("UnspecifiedImmutableFlag")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        val notificationIntent = Intent(this, HomeActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity forward instead of stacking a
        // new copy on top of it.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // API 31 and later require an explicit mutability flag, so FLAG_IMMUTABLE is used there
        // and FLAG_UPDATE_CURRENT below it.
        pendingIntent = PendingIntent.getActivity(
            this, 0, notificationIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )

        // The Stop action sends a broadcast to MyActionReceiver carrying the "action" extra;
        // request code 2 is used for this PendingIntent.
        val translateServiceIntent = Intent(this, MyActionReceiver::class.java)
        translateServiceIntent.putExtra("action", "actionName")
        val clearPending: PendingIntent = PendingIntent.getBroadcast(
            this,
            2,
            translateServiceIntent,
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) 0
            else PendingIntent.FLAG_IMMUTABLE
        )
 val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle("Tap to Translate")
            .setSmallIcon(R.drawable.ic_notification_ic)
            .setContentIntent(pendingIntent)
            .addAction(0, "Stop", clearPending)
             .addAction(0, "Translate", pendingIntent)
            .setContentText("More Options")
            .setContentText("More Options")
            .build()

        // Called on every start with the same id, so repeated starts replace the notification
        // instead of adding a second one.
        startForeground(5511, notification)

        try {
            val cliMan = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The null check makes registration happen once per service instance, however many
            // times startService reaches this method.
            if (clipListener == null) {
                val listener = ClipChangedListener(this)
                cliMan.addPrimaryClipChangedListener(listener)
                clipListener = listener
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // START_STICKY asks the system to restart the service after it kills it, calling
        // onStartCommand again, possibly with a null intent.
        return START_STICKY
    }

    companion object {
        const val defaultFlag: Int = 0
    }
}
