package com.galviria.crypto.rest.service

import com.galviria.crypto.entity.response.DayHistoryResponse

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * History API, relative to the CryptoCompare client's base URL. An unknown symbol still answers
 * HTTP 200, with Response "Error" in the body.
 */
interface HistoryService {

    /**
     * Daily rows, oldest first, ending today: limit + 1 rows.
     */
    @GET("data/histoday")
    fun getDayHistory(
        @Query("fsym") symbol: String,
        @Query("tsym") currency: String = "USD",
        @Query("limit") limit: Int = 30
    ): Single<Response<DayHistoryResponse>>
}
