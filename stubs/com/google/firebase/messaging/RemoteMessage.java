/*
 * Plain stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging, not
 * served here). Built from the extras of the Intent that the stand-in FirebaseMessagingService
 * receives: the extras "title", "body" and "sound" form the notification part; without any of
 * them the message has no notification part and getNotification() returns null.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_BODY = "body";
    public static final String EXTRA_SOUND = "sound";

    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        if (extras != null
                && (extras.containsKey(EXTRA_TITLE)
                    || extras.containsKey(EXTRA_BODY)
                    || extras.containsKey(EXTRA_SOUND))) {
            notification = new Notification(
                    extras.getString(EXTRA_TITLE),
                    extras.getString(EXTRA_BODY),
                    extras.getString(EXTRA_SOUND));
        } else {
            notification = null;
        }
    }

    /** The notification part, or null when the message has none. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String sound;

        Notification(String title, String body, String sound) {
            this.title = title;
            this.body = body;
            this.sound = sound;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getSound() {
            return sound;
        }
    }
}
