/*
 * Plain stand-in for com.google.ads.consent.ConsentInformation (Google Mobile Ads Consent SDK, not
 * served here). It contacts no consent service: the consent status is stored per process (it
 * starts UNKNOWN; a test may set it with setConsentStatus), requestConsentInfoUpdate answers at
 * once with the stored status, and the request location counts as in the EEA or unknown.
 */
package com.google.ads.consent;

import android.content.Context;

public final class ConsentInformation {

    private static final ConsentInformation INSTANCE = new ConsentInformation();

    private volatile ConsentStatus consentStatus = ConsentStatus.UNKNOWN;

    private ConsentInformation() {
    }

    public static ConsentInformation getInstance(Context context) {
        return INSTANCE;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(consentStatus);
    }

    public ConsentStatus getConsentStatus() {
        return consentStatus;
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        this.consentStatus = consentStatus;
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
