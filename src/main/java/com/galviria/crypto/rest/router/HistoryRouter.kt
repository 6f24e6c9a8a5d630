package com.galviria.crypto.rest.router

import com.galviria.crypto.rest.CryptoCompareRetrofitClient
import com.galviria.crypto.rest.service.HistoryService

object HistoryRouter {

    /**
     * Created on each call, so the service follows the client's current base URL.
     */
    fun getService(): HistoryService {
        return CryptoCompareRetrofitClient.retrofit.create(HistoryService::class.java)
    }
}
