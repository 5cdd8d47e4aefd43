/*
 * Converts Date values to and from MM/dd/yyyy JSON strings, keeping only the calendar day; one
 * formatter per instance serves both directions.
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

class GsonMonthDayYearAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

    private val dateFormat: SimpleDateFormat
    init {
        // Month comes before day, so the first field is read as the month, not the day.
        dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        // Default zone: formatted days follow local time and parsed strings mean local midnight.
        dateFormat.timeZone = TimeZone.getDefault()
    }

    // Synchronize serialize / deserialize functions which share DateFormat state
    @Synchronized override fun serialize(date: Date, type: Type, jsonSerializationContext: JsonSerializationContext): JsonElement {
        return JsonPrimitive(dateFormat.format(date))
    }

    @Synchronized override fun deserialize(jsonElement: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext): Date? {
        try {
            return dateFormat.parse(jsonElement.asString)
        } catch (e: ParseException) {
            // Unparseable text is wrapped so Gson sees a JsonParseException instead of
            // ParseException.
            throw JsonParseException(e)
        }
    }
}
