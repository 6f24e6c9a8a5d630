/*
 * Plain stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud
 * Messaging, not served here). A plain host: a message arrives as an Intent started on the service
 * (e.g. with action com.google.firebase.MESSAGING_EVENT). An Intent carrying a "token" extra is
 * handed to onNewToken(String); any other Intent becomes a RemoteMessage built from its extras
 * ("title", "body", "sound" of the notification part) and is handed to
 * onMessageReceived(RemoteMessage). Nothing connects to any messaging service.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Extra holding a new registration token; such an Intent goes to onNewToken. */
    public static final String EXTRA_TOKEN = "token";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null && extras.containsKey(EXTRA_TOKEN)) {
                onNewToken(extras.getString(EXTRA_TOKEN));
            } else {
                onMessageReceived(new RemoteMessage(extras));
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
