/*
 * Holds one log event: a transaction string, a numeric timestamp and string-valued extra
 * properties, converted to and from one flat JSON object with Gson. On reading, every key other
 * than "tx" and "ts" becomes an extra property.
 */
package fm.feed.android.playersdk.logs

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class Events(
    @SerializedName("tx") var tx: String? = null,
    @SerializedName("ts") var ts: Long? = null,
    val additionalProperties: MutableMap<String, String> = mutableMapOf()
) {
    constructor(tx: String? = null, ts: Long? = null, vararg properties: Pair<String, String>) : this(
        tx,
        ts,
        mutableMapOf(*properties)
    )

    operator fun get(key: String): String? = additionalProperties[key]
    operator fun set(key: String, value: String) {
        additionalProperties[key] = value
    }

    fun toJson(): String {
        val map = mutableMapOf<String, Any?>()
        map["tx"] = tx
        map["ts"] = ts
        // Added after the fixed fields, so a property stored under "tx" or "ts" overwrites that
        // field in the output.
        map.putAll(additionalProperties)
        return Gson().toJson(map)
    }

    companion object {
        fun fromJson(json: String): Events {
            val gson = Gson()
            val mapType = object : TypeToken<Map<String, Any?>>() {}.type
            val jsonObject: Map<String, Any?> = gson.fromJson(json, mapType)

            val events = Events(
                tx = jsonObject["tx"] as? String,
                ts = (jsonObject["ts"] as? Number)?.toLong()
            )

            // Capture any additional properties & Cast them to String (null becomes empty)
            for ((key, value) in jsonObject) {
                if (key !in listOf("tx", "ts")) {
                    // Non-string values are stringified, so a number 5 is stored as "5.0".
                    events[key] = value?.toString() ?: ""
                }
            }

            return events
        }
    }
}
