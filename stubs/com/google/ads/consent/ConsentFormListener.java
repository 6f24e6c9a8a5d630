/*
 * Plain stand-in for com.google.ads.consent.ConsentFormListener (Google Mobile Ads Consent SDK,
 * not served here): empty callbacks that a caller overrides.
 */
package com.google.ads.consent;

public abstract class ConsentFormListener {

    public void onConsentFormLoaded() {
    }

    public void onConsentFormOpened() {
    }

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    public void onConsentFormError(String errorDescription) {
    }
}
