/*
 * Converts Date values to and from yyyy-MM-dd JSON strings, dropping the time of day. Both
 * directions share one SimpleDateFormat, which is not thread-safe, so both methods are
 * synchronized on the adapter instance.
 */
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

class GsonLocalDateAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

    private val dateFormat: SimpleDateFormat
    init {
        dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // The default zone makes the printed day the local calendar day, and parsed strings become
        // local midnight.
        dateFormat.timeZone = TimeZone.getDefault()
    }

    @Synchronized override fun serialize(date: Date, type: Type, jsonSerializationContext: JsonSerializationContext): JsonElement {
        return JsonPrimitive(dateFormat.format(date))
    }

    @Synchronized override fun deserialize(jsonElement: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext): Date? {
        try {
            return dateFormat.parse(jsonElement.asString)
        } catch (e: ParseException) {
            // Bad text surfaces as Gson's own parse exception.
            throw JsonParseException(e)
        }
    }
}
