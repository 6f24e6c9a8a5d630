/*
 * Plain stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics, not
 * served here). It sends nothing anywhere; it only remembers whether collection is enabled so a
 * test can read it with isAnalyticsCollectionEnabled().
 */
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private boolean collectionEnabled;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /** Test-facing: the last value given to setAnalyticsCollectionEnabled (false before). */
    public boolean isAnalyticsCollectionEnabled() {
        return collectionEnabled;
    }
}
