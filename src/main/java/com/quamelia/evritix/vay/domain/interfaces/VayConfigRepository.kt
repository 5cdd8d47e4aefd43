/*
 * Supplies analyzer settings: the endpoint, an API key chosen by whether image sharing is on, the
 * metadata connection values, and optional image height and JPEG compression.
 */
package com.quamelia.evritix.vay.domain.interfaces

interface VayConfigRepository {
    val vayEndpoint: String
    fun getVayApiKey(imageSharingEnabled: Boolean): String
    val metadataEndpoint: String
    val metadataDomain: String
    val metadataAuthKey: String
    val imageHeight: Int?
    val imageJpegCompressionPercentage: Int?
}
