/*
 * Plain stand-in for com.google.ads.consent.ConsentForm (Google Mobile Ads Consent SDK, not served
 * here). It shows no dialog: load() marks the form loaded and calls onConsentFormLoaded(); show()
 * marks it showing, records it (getShowCount(), getLastShownForm()) and calls
 * onConsentFormOpened(). A test stands in for the user with close(status, userPrefersAdFree),
 * which calls onConsentFormClosed.
 */
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public final class ConsentForm {

    private static int showCount;
    private static ConsentForm lastShownForm;

    private final URL privacyUrl;
    private final ConsentFormListener listener;
    private final boolean personalizedAdsOption;
    private final boolean nonPersonalizedAdsOption;
    private boolean loaded;
    private boolean showing;

    private ConsentForm(Builder builder) {
        privacyUrl = builder.privacyUrl;
        listener = builder.listener;
        personalizedAdsOption = builder.personalizedAdsOption;
        nonPersonalizedAdsOption = builder.nonPersonalizedAdsOption;
    }

    public void load() {
        loaded = true;
        if (listener != null) {
            listener.onConsentFormLoaded();
        }
    }

    public void show() {
        showing = true;
        synchronized (ConsentForm.class) {
            showCount++;
            lastShownForm = this;
        }
        if (listener != null) {
            listener.onConsentFormOpened();
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /** Test-facing: whether load() ran. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Test-facing: the privacy policy link the form was built with. */
    public URL getPrivacyUrl() {
        return privacyUrl;
    }

    /** Test-facing: whether the form offers personalised ads. */
    public boolean hasPersonalizedAdsOption() {
        return personalizedAdsOption;
    }

    /** Test-facing: whether the form offers non-personalised ads. */
    public boolean hasNonPersonalizedAdsOption() {
        return nonPersonalizedAdsOption;
    }

    /** Test-facing: the user's choice; closes the form and calls onConsentFormClosed. */
    public void close(ConsentStatus consentStatus, boolean userPrefersAdFree) {
        showing = false;
        if (listener != null) {
            listener.onConsentFormClosed(consentStatus, userPrefersAdFree);
        }
    }

    /** Test-facing: how many times show() ran on any form in this process since the last reset. */
    public static synchronized int getShowCount() {
        return showCount;
    }

    /** Test-facing: the form whose show() ran last, or null. */
    public static synchronized ConsentForm getLastShownForm() {
        return lastShownForm;
    }

    /** Test-facing: clears the show counter and the last shown form. */
    public static synchronized void resetShown() {
        showCount = 0;
        lastShownForm = null;
    }

    public static final class Builder {
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalizedAdsOption;
        private boolean nonPersonalizedAdsOption;

        public Builder(Context context, URL privacyUrl) {
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalizedAdsOption = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalizedAdsOption = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
