package com.galviria.crypto.entity

import com.google.gson.annotations.SerializedName

/**
 * An error body of either API: the market API sends a lower-case "error" text, the history API
 * sends capitalised keys with the text in "Message". Missing keys keep their defaults.
 */
data class ErrorEntity(
    @SerializedName("error")
    val error: String = "",
    @SerializedName("Response")
    val response: String? = null,
    @SerializedName("Message")
    val message: String = "",
    @SerializedName("Type")
    val type: Int = 0,
    @SerializedName("Aggregated")
    val aggregated: Boolean = false,
    @SerializedName("ParamWithError")
    val paramWithError: String? = null,
    @SerializedName("Data")
    val data: List<Any>? = null
)
