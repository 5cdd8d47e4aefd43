/*
 * Adds string and string-array properties to a JSONObject, turning each array into a JSONArray
 * under its key. A JSONException on one property is logged with its key and skipped, so the
 * remaining properties are still added.
 */
package com.quamelia.evritix.util

import kotlin.Pair
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

fun JSONObject.putAll(props: List<Pair<String, Array<String>>>) {
    props.forEach {
        put(it)
    }
}

fun JSONObject.put(property: Pair<String, Array<String>>) {
    putArray(property.first, property.second)
}

fun JSONObject.putAll(props: Array<Pair<String, String>>) {
    for (property in props) {
        try {
            put(property.first, property.second)
        } catch (ex: JSONException) {
            Timber.e(ex, "Property Name: ${property.first}. Message: ${ex.message}")
        }
    }
}

fun JSONObject.putArray(key: String, value: Array<String>) {
    try {
        val jsonArray = JSONArray()
        for (item in value) {
            jsonArray.put(item)
        }
        // An existing key is overwritten, not merged.
        put(key, jsonArray)
    } catch (ex: JSONException) {
        Timber.e(ex, "Property Name: $key. Message: ${ex.message}")
    }
}

private const val TAG = "JsonUtils"
