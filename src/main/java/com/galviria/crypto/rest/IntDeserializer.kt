/*
 * Gson deserializer that reads an Int from a number and parses its string form if asInt throws
 * ClassCastException; a null element gives 0.
 */
package com.galviria.crypto.rest

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class IntDeserializer : JsonDeserializer<Int> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Int {
        return try {
            json?.asInt ?: 0
        } catch (e: ClassCastException) {
            json?.asString?.toInt() ?: 0
        }
    }
}
