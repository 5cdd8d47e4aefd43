/*
 * Refresh-grant token request carrying the refresh token and grant type, with xKey and the config
 * provider passed to TokenRequestWithGrant.
 */
package com.quamelia.evritix.api

import com.google.gson.annotations.SerializedName
import com.quamelia.evritix.data.KeycloakConfig

class RefreshTokenRequest(
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("grant_type") val grantType: String = "refresh_token",
    var xKey: String,
    configProvider: () -> KeycloakConfig?
) : TokenRequestWithGrant(xKey, configProvider)
