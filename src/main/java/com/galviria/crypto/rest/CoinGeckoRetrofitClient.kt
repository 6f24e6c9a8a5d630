/*
 * Shared RetrofitClient singleton bound to the CoinGecko base URL from CryptoConfig.
 */
package com.galviria.crypto.rest

import com.galviria.crypto.CryptoConfig

object CoinGeckoRetrofitClient : RetrofitClient(CryptoConfig.COINGECKO_BASE_URL)
