/*
 * Base class for token-endpoint requests. The constructor reads the client id and decrypted client
 * secret from the config supplier once and throws IllegalStateException when either is missing.
 * toFieldMap flattens every Gson-serialized field, including subclass fields, into a map of
 * strings.
 */
package com.quamelia.evritix.api

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.quamelia.evritix.data.KeycloakConfig
import com.quamelia.evritix.util.ConfigUtil

abstract class TokenRequest(xKey: String, configProvider: () -> KeycloakConfig?) {
    // 不直接缓存配置，动态获取
    @SerializedName("client_id")
    val clientId: String = configProvider()?.clientId ?: throw IllegalStateException("clientId missing")

    @SerializedName("client_secret")
    val clientSecret: String = configProvider()?.let { ConfigUtil.decrypt(it.clientKey, xKey) } ?: throw IllegalStateException("clientSecret missing")

    // Flattens the serialized fields into a flat key/value map
    fun toFieldMap(): Map<String, Any> {
        val gson = Gson()
        val json = gson.toJsonTree(this).asJsonObject
        return json.entrySet().associate { entry ->
            val value = when {
                // Primitives become their string form, so a number 5 becomes "5"; arrays and
                // objects become JSON text; Gson leaves out null fields by default, so they are
                // absent from the map.
                entry.value.isJsonPrimitive -> entry.value.asJsonPrimitive.asString
                else -> gson.toJson(entry.value) // nested objects will be stringified JSON
            }
            entry.key to value
        }
    }
}
