/*
 * Asks for consent to personalised ads through the Google consent SDK. requestConsent fetches the
 * consent status for the publisher id. Only when that status is UNKNOWN and the request location
 * is in the EEA or unknown does it call showConsentForm. That method builds the form from the
 * privacy URL and starts loading it, and the form is shown from the load callback. The choice made
 * when the form closes is written back to ConsentInformation.
 */
package com.galviria.crypto.ads

import android.content.Context

import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.galviria.crypto.CryptoConfig

import org.soldevia.utility.Logcat

import java.net.MalformedURLException
import java.net.URL

/**
 * Asks for GDPR consent to personalised ads.
 */
class AdMobGdprHelper(private val context: Context,
                      private val publisherId: String,
                      private val privacyUrl: String) {

    /**
     * Kept in a field because the load callback reads it later to show the form; null until
     * showConsentForm builds one.
     */
    private var consentForm: ConsentForm? = null

    /**
     * Shows the consent form while the consent status is unknown and the request comes from the
     * EEA or an unknown location. Does nothing when CryptoConfig.GDPR is off.
     */
    fun requestConsent() {
        // With the flag off, nothing is fetched and no form is ever built.
        if (!CryptoConfig.GDPR) return

        val consentInformation = ConsentInformation.getInstance(context)
        consentInformation.requestConsentInfoUpdate(arrayOf(publisherId), object : ConsentInfoUpdateListener {
            override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
                Logcat.d("consent status = $consentStatus")
                // Any known status, or a request located outside the EEA, ends here without a
                // form.
                if (consentStatus == ConsentStatus.UNKNOWN && consentInformation.isRequestLocationInEeaOrUnknown) {
                    showConsentForm()
                }
            }

            // A failed update is only logged; the stored status stays as it was and nothing
            // retries.
            override fun onFailedToUpdateConsentInfo(errorDescription: String) {
                Logcat.d("consent info update failed: $errorDescription")
            }
        })
    }

    private fun showConsentForm() {
        // A malformed privacy URL is logged and returns from showConsentForm, so no form is built.
        val url = try {
            URL(privacyUrl)
        } catch (e: MalformedURLException) {
            Logcat.d("invalid privacy url: $privacyUrl")
            return
        }

        consentForm = ConsentForm.Builder(context, url)
                .withListener(object : ConsentFormListener() {
                    override fun onConsentFormLoaded() {
                        Logcat.d("consent form loaded")
                        // consentForm is assigned before load() is called, so the field is set by
                        // the time loading finishes.
                        consentForm?.show()
                    }

                    override fun onConsentFormOpened() {
                        Logcat.d("consent form opened")
                    }

                    override fun onConsentFormClosed(consentStatus: ConsentStatus, userPrefersAdFree: Boolean?) {
                        Logcat.d("consent form closed: $consentStatus")
                        // Stores the user's answer so later reads of consentStatus see it instead
                        // of UNKNOWN.
                        ConsentInformation.getInstance(context).consentStatus = consentStatus
                    }

                    override fun onConsentFormError(errorDescription: String) {
                        Logcat.d("consent form error: $errorDescription")
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build()
        // Only starts loading; showing follows in onConsentFormLoaded.
        consentForm?.load()
    }
}
