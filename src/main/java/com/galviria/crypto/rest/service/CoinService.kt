package com.galviria.crypto.rest.service

import com.galviria.crypto.entity.CoinEntity

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Market API, relative to the CoinGecko client's base URL. Prices are in US dollars.
 */
interface CoinService {

    /**
     * First page of markets, largest market cap first.
     */
    @GET("coins/markets")
    fun getCoinList(
        @Query("vs_currency") currency: String = "usd",
        @Query("order") order: String = "market_cap_desc",
        @Query("per_page") perPage: Int = 100,
        @Query("page") page: Int = 1,
        @Query("sparkline") sparkline: Boolean = false,
        @Query("price_change_percentage") priceChangePercentage: String = "1h,24h,7d"
    ): Single<Response<List<CoinEntity>>>

    /**
     * One coin with its market data; the maps in market_data are keyed by lower-case currency.
     */
    @GET("coins/{id}")
    fun getCoinDetail(
        @Path("id") id: String,
        @Query("localization") localization: Boolean = false,
        @Query("tickers") tickers: Boolean = false,
        @Query("market_data") marketData: Boolean = true,
        @Query("community_data") communityData: Boolean = false,
        @Query("developer_data") developerData: Boolean = false,
        @Query("sparkline") sparkline: Boolean = false
    ): Single<Response<CoinEntity>>
}
