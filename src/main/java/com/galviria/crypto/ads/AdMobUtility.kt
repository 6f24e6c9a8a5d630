package com.galviria.crypto.ads

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout

import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.galviria.crypto.CryptoApplication
import com.galviria.crypto.CryptoConfig

/**
 * Builds AdMob requests and banner views.
 */
object AdMobUtility {

    /**
     * Request with the test device; non-personalised ads when the stored consent says so, or
     * while consent asked for is still unanswered.
     */
    @JvmStatic
    fun createAdRequest(): AdRequest {
        val builder = AdRequest.Builder()
                .addTestDevice(CryptoConfig.ADMOB_TEST_DEVICE_ID)

        // Until a user in the EEA (or of unknown location) has answered the consent form, ads are
        // non-personalised too.
        val consent = ConsentInformation.getInstance(CryptoApplication.context)
        val unanswered = CryptoConfig.GDPR && consent.consentStatus == ConsentStatus.UNKNOWN &&
                consent.isRequestLocationInEeaOrUnknown
        if (consent.consentStatus == ConsentStatus.NON_PERSONALIZED || unanswered) {
            val extras = Bundle()
            extras.putString("npa", "1")
            builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }

        return builder.build()
    }

    /**
     * Creates a banner, adds it to the container at the index (appended when -1) and loads it.
     * The bottom margin applies when the container is a LinearLayout.
     */
    @JvmStatic
    @JvmOverloads
    fun createAdView(context: Context, unitId: String, adSize: AdSize, container: ViewGroup,
                     index: Int = -1, marginBottom: Int = 0): AdView {
        val adView = AdView(context)
        adView.adSize = adSize
        adView.adUnitId = unitId

        val params: ViewGroup.LayoutParams = if (container is LinearLayout) {
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                bottomMargin = marginBottom
            }
        } else {
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        container.addView(adView, index, params)

        adView.loadAd(createAdRequest())
        return adView
    }
}
