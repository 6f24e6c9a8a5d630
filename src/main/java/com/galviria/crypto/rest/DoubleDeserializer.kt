/*
 * Gson deserializer that reads a Double from a number and parses its string form if asDouble
 * throws ClassCastException; a null element gives 0.0.
 */
package com.galviria.crypto.rest

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class DoubleDeserializer : JsonDeserializer<Double> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Double {
        return try {
            json?.asDouble ?: 0.0
        } catch (e: ClassCastException) {
            json?.asString?.toDouble() ?: 0.0
        }
    }
}
