/*
 * Gson converter between JSON arrays and RealmLists of strings that turns null inputs into empty
 * results.
 */
package com.quamelia.evritix.api

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import io.realm.RealmList
import java.lang.reflect.Type

class StringListConverter : JsonSerializer<RealmList<String>?>, JsonDeserializer<RealmList<String>?> {

    /**
     * A null list serialises as an empty array, not JSON null. A null context adds JSON nulls,
     * because JsonArray.add stores null as JsonNull.
     */
    override fun serialize(src: RealmList<String>?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val jsonArray = JsonArray()
        src?.forEach { item ->
            jsonArray.add(context?.serialize(item))
        }
        return jsonArray
    }

    /**
     * A null json yields an empty list. A JSON null element, or a null context, adds a null entry
     * rather than being skipped.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): RealmList<String> {
        val realmList = RealmList<String>()
        json?.asJsonArray?.forEach { item ->
            realmList.add(context?.deserialize<Any>(item, String::class.java) as? String)
        }
        return realmList
    }
}
