/*
 * Realm-stored configuration that Gson can also map, holding endpoint and key settings plus image
 * height and JPEG compression percentage. Every constructor parameter defaults to null, so a
 * no-argument instance can be built, and each parameter seeds the open property of the same name.
 */
package com.quamelia.evritix.data

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class VayConfig(endpoint: String? = null, apiKey: String? = null, imageStoringApiKey: String? = null,
    metadataDomain: String? = null, metadataEndPoint: String? = null, metadataAuthKey: String? = null,
    imageHeight:Int? = null, imageJpegCompressionPercentage:Int? = null) : RealmObject() {

    @SerializedName("endpoint")
    open var endpoint: String? = endpoint

    @SerializedName("apiKey")
    open var apiKey: String? = apiKey

    @SerializedName("imageStoringApiKey")
    open var imageStoringApiKey: String? = imageStoringApiKey

    /**
     * Without SerializedName, Gson uses the property name as the JSON key under its default naming
     * policy.
     */
    open var metadataDomain: String? = metadataDomain

    open var metadataEndPoint: String? = metadataEndPoint

    open var metadataAuthKey: String? = metadataAuthKey

    open var imageHeight: Int? = imageHeight

    open var imageJpegCompressionPercentage: Int? = imageJpegCompressionPercentage
}
