/*
 * Turns incoming Firebase Cloud Messaging notification payloads into system notifications, and
 * logs refreshed registration tokens. onMessageReceived takes the title, body and sound from the
 * payload, fills in defaults, and passes them to sendNotification. On Android O and later,
 * sendNotification first makes sure the channel exists. It then builds the notification through
 * createNotification and posts it. Tapping the notification opens CoinListActivity through the
 * intent from createPendingIntent.
 */
package com.galviria.crypto.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.galviria.crypto.R
import com.galviria.crypto.ui.coinlist.CoinListActivity

import org.soldevia.utility.Logcat

/**
 * FirebaseMessagingService implementation of the FCM internals of this app.
 */
class CryptoFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * The token is only passed to Logcat.d; nothing here stores or sends it anywhere.
     */
    override fun onNewToken(token: String) {
        // Get updated Instance ID token
        Logcat.d("token = $token")
    }

    /**
     * Messages without a notification payload, such as data-only messages, skip the let block and
     * produce no notification.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a notification
        remoteMessage.notification?.let { notification ->
            Logcat.d("title = ${notification.title}")
            Logcat.d("body = ${notification.body}")
            Logcat.d("sound = ${notification.sound}")

            // Create visible notification in the notification area
            val title = notification.title ?: getString(R.string.app_name)
            // A missing body becomes an empty string, so only the title shows; if the title is
            // missing too, that title is the app name.
            val body = notification.body ?: ""
            // Later code only checks whether sound is null; its text never chooses which sound
            // plays.
            val sound = notification.sound
            sendNotification(title, body, sound)
        }
    }

    private fun sendNotification(title: String, text: String, sound: String?) {
        // The same id names the channel and the notification, so both always refer to one channel.
        val channelId = getString(R.string.fcm_default_notification_channel_id)
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create the channel if running on OS version Android O and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelTitle = getString(R.string.fcm_default_notification_channel_title)
            // This runs for every message; recreating a channel with an existing id changes
            // nothing. On O and later, posting to a channel that doesn't exist shows nothing, so
            // this must come before notify.
            manager.createNotificationChannel(NotificationChannel(channelId, channelTitle, NotificationManager.IMPORTANCE_DEFAULT))
        }

        val notification = createNotification(title, text, sound, channelId)
        // Because the id is fixed at 0, each new message replaces the notification already shown
        // instead of adding another.
        manager.notify(0 /* ID of notification */, notification)
    }

    private fun createNotification(title: String, text: String, sound: String?, channelId: String): Notification {
        val notificationColor = ContextCompat.getColor(this, R.color.global_color_accent)
        val builder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setColor(notificationColor)
                .setAutoCancel(true)
                .setContentIntent(createPendingIntent())

        // Add optional notification sound
        if (sound != null) {
            // Any non-null sound name, whatever its text, gets the device's default notification
            // sound.
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        }

        return builder.build()
    }

    private fun createPendingIntent(): PendingIntent {
        val intent = Intent(this, CoinListActivity::class.java)
        // If CoinListActivity is already in the task, the activities above it are closed and it
        // comes to the front, rather than a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        return PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT)
    }
}
