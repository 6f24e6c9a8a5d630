/*
 * Delivers push messages to CryptoFirebaseMessagingService and checks what the notification
 * manager records. Each message is an intent carrying the messaging event action, with the message
 * fields as string extras, passed to a freshly built service. One test sends a message with title
 * and body. It expects a notification on the default channel with the app's small icon, accent
 * color, auto-cancel and a tap intent that reopens the coin list. It also expects a second message
 * to replace the first. The other test expects a message with only data fields to post nothing.
 */
package com.galviria.crypto.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.support.v4.content.ContextCompat
import com.galviria.crypto.R
import com.galviria.crypto.ui.coinlist.CoinListActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages delivered by the messaging host become notifications. */
@RunWith(RobolectricTestRunner::class)
class CryptoFirebaseMessagingServiceTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun deliver(vararg fields: Pair<String, String>) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT")
        fields.forEach { intent.putExtra(it.first, it.second) }
        // Every delivery builds a new service instance, so the only state carried from one
        // delivery to the next is what the notification manager already holds.
        Robolectric.buildService(CryptoFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    private fun shown(): List<Notification> = shadowOf(manager).allNotifications

    /**
     * Returns null when the extra is absent, so a missing text fails the equality check rather
     * than throwing.
     */
    private fun text(n: Notification, key: String) = n.extras.getCharSequence(key)?.toString()

    @Test
    fun messageWithNotificationPostsOneNotification() {
        deliver(RemoteMessage.EXTRA_TITLE to "BTC up", RemoteMessage.EXTRA_BODY to "Bitcoin rose 5%",
            RemoteMessage.EXTRA_SOUND to "default") // on API 26+ the support library leaves sound to the channel

        // The channel must exist after the first delivery and carry the title from resources.
        val channelId = context.getString(R.string.fcm_default_notification_channel_id)
        assertEquals(context.getString(R.string.fcm_default_notification_channel_title),
            manager.getNotificationChannel(channelId).name.toString())
        val first = shown().single()
        assertEquals(channelId, first.channelId)
        assertEquals(R.drawable.ic_stat_notification, first.smallIcon.resId)
        assertEquals(ContextCompat.getColor(context, R.color.global_color_accent), first.color)
        assertEquals("BTC up", text(first, Notification.EXTRA_TITLE))
        assertEquals("Bitcoin rose 5%", text(first, Notification.EXTRA_TEXT))
        assertTrue(first.flags and Notification.FLAG_AUTO_CANCEL != 0)
        // savedIntent is the intent wrapped inside the notification's PendingIntent, so its
        // component and flags can be checked directly.
        val opened = shadowOf(first.contentIntent).savedIntent
        assertEquals(CoinListActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)

        // The second message replaces the first; without a title the app name stands in.
        deliver(RemoteMessage.EXTRA_BODY to "ETH fell 3%")
        // single() shows that exactly one notification remains after the second delivery.
        val second = shown().single()
        assertEquals(context.getString(R.string.app_name), text(second, Notification.EXTRA_TITLE))
        assertEquals("ETH fell 3%", text(second, Notification.EXTRA_TEXT))
    }

    @Test
    fun messageWithoutNotificationPostsNothing() {
        // The message has no title or body extras, only a data field.
        deliver("coin" to "bitcoin")
        assertTrue(shown().isEmpty())
    }
}
