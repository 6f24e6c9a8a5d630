/*
 * Checks how the app sets up ads, consent and analytics under Robolectric. Each test starts a
 * local API server and resets four things both before and after it runs: the consent status, the
 * consent form's show count, the interstitial show count and AdMobInterstitialHelper's private
 * static interstitialCounter. This way the counts asserted in one test start from a known point.
 * Activities are launched through setup() followed by an idle of the main looper. Ad views are
 * then read out of the layout and checked for size, unit id and last ad request.
 */
package com.galviria.crypto.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.ViewGroup
import android.widget.LinearLayout
import com.galviria.crypto.CryptoConfig
import com.galviria.crypto.R
import com.galviria.crypto.TestSupport
import com.galviria.crypto.ui.coindetail.CoinDetailActivity
import com.galviria.crypto.ui.coinlist.CoinListActivity
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.galviria.crypto.server.LocalApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Ads, consent and analytics through their stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalApiServer

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        resetAds()
    }

    @After
    fun tearDown() {
        server.stop()
        // Without clearing it, a later test that starts no server of its own would send requests
        // to this stopped server's URL.
        System.clearProperty("crypto.api.server")
        resetAds()
        // Let the next application's onCreate be the one that sets these.
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(false)
        MobileAds.initialize(context, null)
    }

    private fun resetAds() {
        ConsentInformation.getInstance(context).consentStatus = ConsentStatus.UNKNOWN
        ConsentForm.resetShown()
        InterstitialAd.resetShowCount()
        // Puts the helper's private counter back to 1 by reflection. The detail test depends on
        // this start value: four detail openings then show no interstitial, and the fifth shows
        // one.
        AdMobInterstitialHelper::class.java.getDeclaredField("interstitialCounter")
            .apply { isAccessible = true }.setInt(null, 1)
    }

    /**
     * setup() takes the activity through create, start and resume. The idle afterwards runs
     * whatever the activity posted to the main looper, so the consent check and ad loading have
     * happened before assertions read them.
     */
    private fun <T : Activity> launch(activity: Class<T>, intent: Intent) =
        Robolectric.buildActivity(activity, intent).setup().get().also { TestSupport.idle() }

    /** The list fragment's root is its containerAdmob; the <fragment> tag gives it the fragment's id. */
    private fun listAdViews(activity: Activity) =
        activity.findViewById<ViewGroup>(R.id.fragment_coin_list).let { c ->
            (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<AdView>()
        }

    @Test
    fun applicationStartsAdsAndAnalytics() {
        // No activity is launched here; the application created for the test must already have set
        // the app id and turned collection on.
        assertEquals(CryptoConfig.ADMOB_APP_ID, MobileAds.getAppId())
        assertTrue(FirebaseAnalytics.getInstance(context).isAnalyticsCollectionEnabled)
    }

    @Test
    fun listAsksConsentAndShowsBannerOnlyOnline() {
        val listIntent = Intent(context, CoinListActivity::class.java)
        val online = launch(CoinListActivity::class.java, listIntent)
        // resetAds left the consent status UNKNOWN, so launching the list must show the consent
        // form exactly once.
        assertEquals(1, ConsentForm.getShowCount())
        // single() fails when the fragment root holds no AdView or more than one.
        val banner = listAdViews(online).single()
        assertEquals(AdSize.BANNER, banner.adSize)
        assertEquals(CryptoConfig.ADMOB_UNIT_ID_COIN_LIST, banner.adUnitId)
        // The request must name the configured test device as its only test device.
        assertEquals(listOf(CryptoConfig.ADMOB_TEST_DEVICE_ID), banner.lastAdRequest!!.testDevices)
        // The form is still unanswered: the ad is non-personalised.
        assertEquals("1", banner.lastAdRequest!!.getNetworkExtrasBundle(AdMobAdapter::class.java)!!.getString("npa"))

        // Consent already given: no form, personalised ads. Offline: no banner.
        ConsentForm.resetShown()
        // With consent already PERSONALIZED, the launch below must neither show the form nor mark
        // the request non-personalised.
        ConsentInformation.getInstance(context).consentStatus = ConsentStatus.PERSONALIZED
        val personalised = launch(CoinListActivity::class.java, listIntent)
        assertEquals(0, ConsentForm.getShowCount())
        // A personalised request carries no AdMob extras bundle at all, so there is no npa flag to
        // read.
        assertNull(listAdViews(personalised).single().lastAdRequest!!.getNetworkExtrasBundle(AdMobAdapter::class.java))
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the app sees itself as offline for the next launch.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = launch(CoinListActivity::class.java, listIntent)
        // The count was not reset after the personalised launch, so 0 here also means the offline
        // launch showed no form.
        assertEquals(0, ConsentForm.getShowCount())
        assertTrue(listAdViews(offline).isEmpty())
    }

    @Test
    fun detailShowsLargeBannerAndEveryFifthOpeningAnInterstitial() {
        // NON_PERSONALIZED consent needs no form, but the request must still carry npa set to "1",
        // as checked below.
        ConsentInformation.getInstance(context).consentStatus = ConsentStatus.NON_PERSONALIZED
        val intent = CoinDetailActivity.newIntent(context, "bitcoin", "btc", "Bitcoin")
        val first = launch(CoinDetailActivity::class.java, intent)
        val container = first.findViewById<ViewGroup>(R.id.container_admob)
        // The banner is expected at index 1 of the ad container.
        val banner = container.getChildAt(1) as AdView
        assertEquals(AdSize.LARGE_BANNER, banner.adSize)
        assertEquals(CryptoConfig.ADMOB_UNIT_ID_COIN_DETAIL, banner.adUnitId)
        // The bottom margin must equal the 16-spacing dimension converted to pixels.
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.global_spacing_16),
            (banner.layoutParams as LinearLayout.LayoutParams).bottomMargin)
        assertEquals("1", banner.lastAdRequest!!.getNetworkExtrasBundle(AdMobAdapter::class.java)!!.getString("npa"))

        // The first launch plus these three make four openings, none of which shows an
        // interstitial.
        repeat(3) { launch(CoinDetailActivity::class.java, intent) }
        assertEquals(0, InterstitialAd.getShowCount())
        // The fifth opening since the counter was reset to 1 is the first to show one.
        launch(CoinDetailActivity::class.java, intent)
        assertEquals(1, InterstitialAd.getShowCount())
    }
}
