/*
 * Plain stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK, not served
 * here): empty callbacks that a caller overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
