package com.galviria.crypto

object CryptoConfig {

    // app purchase data
    const val PURCHASE_CODE = "YOUR_PURCHASE_CODE"

    // development environment validation skip
    const val DEV_ENVIRONMENT = false

    // app urls
    const val AFFILIATE_URL = "https://www.coinbase.com/join/YOUR_REFERRAL_CODE"
    const val PRIVACY_POLICY_URL = "https://crypto-app.example/privacy-policy.html"

    // log messages enabled
    const val LOGS = false

    // GDPR consent handling
    const val GDPR = true

    // CryptoCompare API
    const val CRYPTOCOMPARE_BASE_URL = "https://min-api.cryptocompare.com/"

    // CoinGecko API
    const val COINGECKO_BASE_URL = "https://api.coingecko.com/api/v3/"

    //
    // ADMOB CONFIGURATION
    //

    // number of screen navigations between displaying interstitial ads
    const val ADMOB_INTERSTITIAL_FREQUENCY = 5

    // test device id for testing ads
    const val ADMOB_TEST_DEVICE_ID = "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX"

    // admob ads
    const val ADMOB_PUBLISHER_ID   = "pub-0000000000000000"
    const val ADMOB_APP_ID         = "ca-app-pub-0000000000000000~0000000000"
    const val ADMOB_UNIT_ID_INTERSTITIAL = "ca-app-pub-0000000000000000/0000000000"
    const val ADMOB_UNIT_ID_COIN_LIST = "ca-app-pub-0000000000000000/1111111111"
    const val ADMOB_UNIT_ID_COIN_DETAIL = "ca-app-pub-0000000000000000/1111111111"

    // do not edit this unit id since it is a standard ad test account
    const val ADMOB_TEST_UNIT_ID   = "ca-app-pub-3940256099942544/6300978111"
}
