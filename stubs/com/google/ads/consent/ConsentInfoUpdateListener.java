/*
 * Plain stand-in for com.google.ads.consent.ConsentInfoUpdateListener (Google Mobile Ads Consent
 * SDK, not served here).
 */
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {

    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String errorDescription);
}
