/*
 * Lets Gson convert a RealmList of Int to a JSON array and back. Each element goes through the
 * supplied context, so any adapter registered for Int applies to every element.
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

class IntListConverter : JsonSerializer<RealmList<Int>>, JsonDeserializer<RealmList<Int>> {
    override fun serialize(
        src: RealmList<Int>,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonArray().apply {
            // Element order is kept, and an empty list gives an empty array.
            src.forEach { add(context.serialize(it)) }
        }
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RealmList<Int> {
        val list = io.realm.RealmList<Int>()
        // asJsonArray throws if the input is not a JSON array, for example an object or a
        // primitive.
        json.asJsonArray.forEach {
            list.add(context.deserialize(it, Int::class.java))
        }
        return list
    }
}
