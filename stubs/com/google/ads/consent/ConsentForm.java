/*
 * Plain stand-in for com.google.ads.consent.ConsentForm (Google Mobile Ads Consent SDK, not served
 * here). It shows no dialog: load() calls onConsentFormLoaded(); show() records the show
 * (getShowCount()) and calls onConsentFormOpened(). No user answers it, so it never closes.
 */
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public final class ConsentForm {

    private static int showCount;

    private final ConsentFormListener listener;

    private ConsentForm(Builder builder) {
        listener = builder.listener;
    }

    public void load() {
        if (listener != null) {
            listener.onConsentFormLoaded();
        }
    }

    public void show() {
        synchronized (ConsentForm.class) {
            showCount++;
        }
        if (listener != null) {
            listener.onConsentFormOpened();
        }
    }

    /** Test-facing: how many times show() ran on any form in this process since the last reset. */
    public static synchronized int getShowCount() {
        return showCount;
    }

    /** Test-facing: clears the show counter. */
    public static synchronized void resetShown() {
        showCount = 0;
    }

    public static final class Builder {
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
