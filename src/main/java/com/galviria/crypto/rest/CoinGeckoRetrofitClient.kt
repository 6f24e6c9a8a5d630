package com.galviria.crypto.rest

/**
 * Single shared client. The base URL ends in a slash so Retrofit can resolve relative endpoints.
 */
object CoinGeckoRetrofitClient : RetrofitClient("https://api.coingecko.com/api/v3/")
