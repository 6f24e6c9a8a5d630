/*
 * Gson maps the JSON keys type and conversionSymbol onto two string fields.
 */
package com.galviria.crypto.entity.response

import com.google.gson.annotations.SerializedName

data class ConversionTypeEntity(
    @SerializedName("type")
    val type: String = "",
    @SerializedName("conversionSymbol")
    val conversionSymbol: String = ""
)
