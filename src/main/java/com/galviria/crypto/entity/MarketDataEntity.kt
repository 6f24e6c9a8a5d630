/*
 * Carries per-coin market figures parsed by Gson, with @SerializedName mapping snake_case JSON
 * keys onto camelCase properties. Most figures are maps from a string key to a value, so one
 * object holds each figure for every key the reply supplies, and any absent map is null.
 */
package com.galviria.crypto.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Rank and both supply figures are plain scalars defaulting to zero, so a missing key reads as 0.
 */
data class MarketDataEntity (
    @SerializedName("current_price")
    val currentPrice: Map<String,Double>?,
    @SerializedName("ath")
    val ath: Map<String,Double>?,
    @SerializedName("ath_change_percentage")
    val athChange: Map<String,Double>?,
    @SerializedName("ath_date")
    val athDate: Map<String,String>?,
    @SerializedName("market_cap")
    val marketCap: Map<String,Double>?,
    @SerializedName("market_cap_rank")
    val marketCapRank: Int = 0,
    @SerializedName("total_volume")
    val totalVolume: Map<String,Double>?,
    @SerializedName("price_change_percentage_1h_in_currency")
    val priceChange1h: Map<String,Double>?,
    @SerializedName("price_change_percentage_24h_in_currency")
    val priceChange24h: Map<String,Double>?,
    @SerializedName("price_change_percentage_7d_in_currency")
    val priceChange7d: Map<String,Double>?,
    @SerializedName("total_supply")
    val totalSupply: Double = 0.0,
    @SerializedName("circulating_supply")
    val circulatingSupply: Double = 0.0,
    @SerializedName("last_updated")
    val lastUpdated: Date?,
)
