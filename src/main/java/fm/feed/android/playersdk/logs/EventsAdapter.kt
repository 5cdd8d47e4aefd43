/*
 * Gson adapter that writes an Events as one flat JSON object, with tx and ts beside the extra
 * properties and left out when null, and reads it back. Reading works on Gson's element tree, so
 * "ts": 42 stays an exact long.
 */
package fm.feed.android.playersdk.logs

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class EventsAdapter : JsonSerializer<Events>, JsonDeserializer<Events> {
    override fun serialize(src: Events, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val jsonObject = JsonObject()

        src.tx?.let { jsonObject.addProperty("tx", it) }
        src.ts?.let { jsonObject.addProperty("ts", it) }

        for ((key, value) in src.additionalProperties) {
            // Added after tx and ts, so a property with either name replaces that field.
            jsonObject.addProperty(key, value)
        }

        return jsonObject
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Events {
        val jsonObject = json.getAsJsonObject()
        val events = Events()

        if (jsonObject.has("tx")) {
            events.tx = jsonObject.get("tx").asString
        }
        if (jsonObject.has("ts")) {
            events.ts = jsonObject.get("ts").asLong
        }

        for ((key, value) in jsonObject.entrySet()) {
            if (key != "tx" && key != "ts") {
                // An object or null value makes getAsString throw; a number keeps its written
                // text, so 5 stays "5".
                events.set(key, value.getAsString())
            }
        }
        return events
    }
}
