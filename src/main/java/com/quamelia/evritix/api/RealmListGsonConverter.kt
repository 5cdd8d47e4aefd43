/*
 * Converts JSON arrays to and from RealmLists for Gson, one element at a time through the Gson
 * context. Subclasses name the element type through getObjectType, because T is erased at runtime
 * and the context needs a concrete type.
 */
package com.quamelia.evritix.api

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import io.realm.RealmList
import io.realm.RealmObject
import java.lang.reflect.Type

abstract class RealmListGsonConverter<T: RealmObject> : JsonSerializer<RealmList<T>>, JsonDeserializer<RealmList<T>>  {

    override fun serialize(src: RealmList<T>, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val jsonArray = JsonArray()
        for (element in src) {
            jsonArray.add(context.serialize(element))
        }
        return jsonArray
    }

    /**
     * Builds a fresh unmanaged RealmList in array order. Input that is not a JSON array makes
     * asJsonArray throw rather than yielding an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RealmList<T> {
        val realmList: RealmList<T> = RealmList<T>()
        val jsonArray = json.asJsonArray
        for (element in jsonArray) {
            // A null result is rejected by the cast to the non-null element type
            val obj: T = context.deserialize<Any>(element, getObjectType()) as T
            realmList.add(obj)
        }
        return realmList
    }

    /**
     * The type handed to the context for every element during deserialize.
     */
    abstract fun getObjectType(): Type
}
