/*
 * Plain stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK, not served here).
 * An empty FrameLayout that draws no ad; loadAd only records the request, which a test reads with
 * getLastAdRequest().
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdRequest lastAdRequest;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        lastAdRequest = adRequest;
    }

    /** Test-facing: the request of the last loadAd call, or null before any. */
    public AdRequest getLastAdRequest() {
        return lastAdRequest;
    }
}
