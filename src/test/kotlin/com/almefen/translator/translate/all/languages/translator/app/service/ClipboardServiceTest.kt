package com.almefen.translator.translate.all.languages.translator.app.service

import android.app.Notification
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.ads.NotificationChannelHelper
import app.ads4.LocalPreferences
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.clipBoardActivity.ClipboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * With the switch on, the clipboard service posts its "Tap to Translate" notification and opens
 * the clipboard screen for newly copied text; the
 * notification's Stop action stops it and turns the switch off; at boot it starts again only
 * while the switch is on.
 */
@RunWith(RobolectricTestRunner::class)
class ClipboardServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = LocalPreferences.getInstance(context)

    private fun nextStarted(): Intent? = shadowOf(context).nextStartedService

    @Test
    fun notificationStopsTheServiceAndBootRestartsItWhileTheSwitchIsOn() {
        // The settings switch turns on and starts the service in the foreground.
        prefs.putBoolean("service_switch", true)
        NotificationChannelHelper.startForegroundService(context, Intent(context, ClipboardService::class.java))
        val started = nextStarted()!!
        val service = Robolectric.buildService(ClipboardService::class.java, started).create().startCommand(0, 1).get()
        assertEquals(5511, shadowOf(service).lastForegroundNotificationId)
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Tap to Translate", notification.extras.getString(Notification.EXTRA_TITLE))

        // While it runs, newly copied text opens the clipboard screen with that text.
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("copied", "thank you"))
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(ClipboardActivity::class.java.name, opened.component!!.className)
        assertEquals("thank you", opened.getStringExtra("key_text_to_be_translated"))

        // Stop: the broadcast reaches MyActionReceiver, which stops the service and the switch.
        val stop = notification.actions.single { it.title == "Stop" }
        stop.actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ClipboardService::class.java.name, shadowOf(context).nextStoppedService.component!!.className)
        assertFalse(prefs.getBoolean("service_switch"))

        // After a reboot with the switch off, nothing starts; with it on, the service starts again.
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(nextStarted())
        prefs.putBoolean("service_switch", true)
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ClipboardService::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(prefs.getBoolean("service_switch"))
    }
}
