package com.galviria.crypto.rest

/**
 * Single shared client. The base URL ends in a slash so Retrofit can resolve relative endpoints.
 */
object CryptoCompareRetrofitClient : RetrofitClient("https://min-api.cryptocompare.com/")
