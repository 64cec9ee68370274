/*
 * Feeds data-only push messages straight into a Robolectric-built MessagingService and inspects
 * what NotificationManager has posted. receive creates the service, calls onMessageReceived,
 * drains the main looper and returns the manager. One test renders the posted notification's
 * custom view to read its title and both descriptions. The other drops one key and expects no
 * notification at all.
 */
package app.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.almefen.translator.translate.all.languages.translator.app.R
import com.google.firebase.messaging.RemoteMessage
import com.notifications.firebase.services.MessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PushNotificationTest {
    /**
     * These are the six data keys of a full message. The image URLs point at the loopback address,
     * and the second test removes feature.
     */
    private val promo = mapOf(
        "title" to "Promo title",
        "short_desc" to "Short text",
        "long_desc" to "Longer text",
        "icon" to "http://127.0.0.1:9/icon.png",
        "feature" to "http://127.0.0.1:9/feature.png",
        "app_url" to "https://play.google.com/store/apps/details?id=com.example.promo"
    )

    private fun receive(data: Map<String, String>): NotificationManager {
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@push").setData(data).build())
        // Work that onMessageReceived posts to the main thread runs here, before the manager is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    @Test
    fun fullMessagePostsTheNotificationWithItsTexts() {
        val manager = receive(promo)
        val posted = shadowOf(manager).allNotifications
        assertEquals(1, posted.size)
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // contentView is the notification's RemoteViews. apply inflates it against the application
        // context, so its TextViews can be read.
        val view = posted[0].contentView.apply(context, FrameLayout(context))
        assertEquals("Promo title", view.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Short text", view.findViewById<TextView>(R.id.tv_short_desc).text.toString())
        assertEquals("Longer text", view.findViewById<TextView>(R.id.tv_long_desc).text.toString())
    }

    @Test
    fun messageLackingAFieldPostsNothing() {
        // Map minus returns a new map without "feature", leaving five keys. With that key missing,
        // nothing is posted.
        val manager = receive(promo - "feature")
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }
}
