package com.galviria.crypto

import android.content.Context
import android.support.multidex.MultiDexApplication
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.leakcanary.LeakCanary
import com.squareup.leakcanary.RefWatcher
import org.soldevia.utility.Logcat

class CryptoApplication : MultiDexApplication() {

    companion object {
        /**
         * Set at construction, not in onCreate, so context is readable as soon as the application
         * object exists.
         */
        private lateinit var instance: CryptoApplication

        /**
         * Get application context from non-activity class.
         */
        val context: Context
            get() = instance

        /**
         * Reference watcher for automatic memory leak detection.
         */
        lateinit var refWatcher: RefWatcher
    }

    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()

        // In the LeakCanary analyzer process onCreate returns here, so refWatcher stays
        // uninitialized and reading it there throws.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not initialize your app in this process.
            return
        }
        refWatcher = LeakCanary.install(this)

        // init logcat log tags
        Logcat.init(BuildConfig.DEBUG || CryptoConfig.LOGS, "CRYPTO")

        // configure firebase analytics
        FirebaseAnalytics
            .getInstance(this)
            .setAnalyticsCollectionEnabled(true)

        // init admob
        MobileAds.initialize(this, CryptoConfig.ADMOB_APP_ID)
    }
}
