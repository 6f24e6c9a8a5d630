/*
 * Plain stand-in for com.google.android.gms.ads.InterstitialAd (Google Mobile Ads SDK, not served
 * here). It contacts no ad service: loadAd reports the load as done at once (isLoaded() becomes
 * true, then the listener's onAdLoaded() runs) and show() only records the show in a per-process
 * counter that a test reads with getShowCount() and clears with resetShowCount().
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private static int showCount;

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        synchronized (InterstitialAd.class) {
            showCount++;
        }
    }

    /** Test-facing: how many times show() ran in this process since the last reset. */
    public static synchronized int getShowCount() {
        return showCount;
    }

    /** Test-facing: sets the show counter back to 0. */
    public static synchronized void resetShowCount() {
        showCount = 0;
    }
}
