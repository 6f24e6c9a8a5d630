/*
 * Loads one interstitial ad per setupAd call and shows it only on some of those loads. The load
 * listener calls checkAd, which decides from a counter shared by every instance through the
 * companion. setupAd must run first, because it creates the ad that the other methods use.
 */
package com.galviria.crypto.ads

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.InterstitialAd
import com.galviria.crypto.CryptoConfig

class AdMobInterstitialHelper {
    /**
     * Created only when the unit id is non-empty; showAd checks the id again before touching it.
     */
    private lateinit var interstitialAd: InterstitialAd

    fun setupAd(context: Context) {

        if (CryptoConfig.ADMOB_UNIT_ID_INTERSTITIAL != "") {
            interstitialAd = InterstitialAd(context).apply {
                adUnitId = CryptoConfig.ADMOB_UNIT_ID_INTERSTITIAL
                adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        checkAd()
                    }
                }
            }
            loadAd()
        }
    }

    private fun loadAd() {
        interstitialAd.loadAd(AdMobUtility.createAdRequest())
    }

    private fun checkAd() {
        // display interstitial ad for every X-th screen switch
        if (interstitialCounter % CryptoConfig.ADMOB_INTERSTITIAL_FREQUENCY == 0)
            showAd()

        interstitialCounter++
    }

    private fun showAd() {
        if (CryptoConfig.ADMOB_UNIT_ID_INTERSTITIAL != "")
            // Skips showing until the ad has finished loading.
            if (interstitialAd.isLoaded)
                interstitialAd.show()
    }

    companion object {
        // number of screen navigations for displaying interstitial ads
        private var interstitialCounter: Int = 1
    }
}
