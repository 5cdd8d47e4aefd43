/*
 * Adds a serialized scope field, defaulting to "openid profile email", so toFieldMap sends it with
 * the client credentials.
 */
package com.quamelia.evritix.api

import com.google.gson.annotations.SerializedName
import com.quamelia.evritix.data.KeycloakConfig

abstract class TokenRequestWithGrant(xKey: String, configProvider: () -> KeycloakConfig?): TokenRequest(xKey, configProvider) {
    @SerializedName("scope")
    open val scope: String = "openid profile email"
}
