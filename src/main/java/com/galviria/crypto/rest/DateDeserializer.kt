/*
 * Gson deserializer for Date that accepts either a numeric string of epoch seconds or a UTC
 * timestamp text.
 */
package com.galviria.crypto.rest

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateDeserializer : JsonDeserializer<Date> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date {
        return try {
            // For example, "1500000000" becomes 1500000000000 ms; a null element gives 0, the
            // epoch.
            val secondsSinceEpoch: Long = json?.asString?.toLong()?.times(1000) ?: 0
            Date(secondsSinceEpoch)
        } catch (e: NumberFormatException) {
            // Reached only for non-numeric text; text that doesn't match this pattern makes parse
            // throw ParseException.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            dateFormat.timeZone = TimeZone.getTimeZone("GMT")
            dateFormat.parse(json?.asString)
        }
    }
}
