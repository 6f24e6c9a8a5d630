/*
 * Plain stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK, not served
 * here). It contacts no ad service; it only remembers the app id given to initialize so a test can
 * read it with getAppId().
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private static String appId;

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
        appId = applicationCode;
    }

    /** Test-facing: the app id of the last initialize call, or null before any. */
    public static String getAppId() {
        return appId;
    }
}
