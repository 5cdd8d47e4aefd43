package com.quamelia.evritix.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GsonUTCDateAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

    companion object {
        /**
         * Offset text substituted for "Z" before parsing.
         */
        const val timeZoneForApiVersion23 = "+0000"
    }

    private val dateFormat: SimpleDateFormat
    init {
        // Timestamps with milliseconds and a zone offset, formatted in UTC
        dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.US)
        // Fixed to UTC so that output does not depend on the device's zone.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

    // Synchronize serialize / deserialize functions which share DateFormat state
    @Synchronized override fun serialize(date: Date, type: Type, jsonSerializationContext: JsonSerializationContext): JsonElement {
        // Pattern X with a zero offset writes "Z". For example, noon UTC ends in "T12:00:00.000Z".
        return JsonPrimitive(dateFormat.format(date))
    }

    // Synchronize serialize / deserialize functions which share DateFormat state
    @Synchronized override fun deserialize(jsonElement: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext): Date? {
        try {
            // A trailing "Z" is parsed as an explicit "+0000" offset
            val dateStr = jsonElement.asString.run {
                return@run replace("Z", timeZoneForApiVersion23)
            }
            return dateFormat.parse(dateStr)
        } catch (e: ParseException) {
            // A non-matching string becomes a JsonParseException, which Gson reports as malformed
            // JSON.
            throw JsonParseException(e)
        }
    }
}
