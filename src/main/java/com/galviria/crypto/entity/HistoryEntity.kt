package com.galviria.crypto.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One day of price history. The time arrives as seconds since epoch and reads as a Date; missing
 * values read as zero.
 */
data class HistoryEntity(
    @SerializedName("time")
    val time: Date = Date(0),
    @SerializedName("close")
    val close: Double = 0.0,
    @SerializedName("high")
    val high: Double = 0.0,
    @SerializedName("low")
    val low: Double = 0.0,
    @SerializedName("open")
    val open: Double = 0.0,
    @SerializedName("volumefrom")
    val volumeFrom: Double = 0.0,
    @SerializedName("volumeto")
    val volumeTo: Double = 0.0
)
