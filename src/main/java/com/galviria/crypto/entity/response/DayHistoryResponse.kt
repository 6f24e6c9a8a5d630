/*
 * Holds one deserialized history reply: Gson maps each capitalized JSON key onto a field, nesting
 * HistoryEntity rows in data and a ConversionTypeEntity under conversionType.
 */
package com.galviria.crypto.entity.response

import com.google.gson.annotations.SerializedName
import com.galviria.crypto.entity.HistoryEntity
import java.util.Date

/**
 * The four fields without defaults are nullable, so callers must null-check them before use.
 */
data class DayHistoryResponse(
    @SerializedName("Response")
    val response: String = "",
    @SerializedName("Message")
    val message: String = "",
    @SerializedName("Type")
    val type: Int = 0,
    @SerializedName("Aggregated")
    val aggregated: Boolean = false,
    @SerializedName("Data")
    val data: List<HistoryEntity>?,
    @SerializedName("TimeTo")
    val timeTo: Date?,
    @SerializedName("TimeFrom")
    val timeFrom: Date?,
    @SerializedName("FirstValueInArray")
    val firstValueInArray: Boolean = false,
    @SerializedName("ConversionType")
    val conversionType: ConversionTypeEntity?
)
