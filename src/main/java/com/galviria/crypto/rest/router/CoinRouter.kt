package com.galviria.crypto.rest.router

import com.galviria.crypto.rest.CoinGeckoRetrofitClient
import com.galviria.crypto.rest.service.CoinService

object CoinRouter {

    /**
     * Created on each call, so the service follows the client's current base URL.
     */
    fun getService(): CoinService {
        return CoinGeckoRetrofitClient.retrofit.create(CoinService::class.java)
    }
}
