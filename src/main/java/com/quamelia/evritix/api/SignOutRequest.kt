/*
 * Sign-out request carrying an optional refresh token. It extends TokenRequest directly, so it has
 * no grant type.
 */
package com.quamelia.evritix.api

import com.google.gson.annotations.SerializedName
import com.quamelia.evritix.data.KeycloakConfig

data class SignOutRequest(
    @SerializedName("refresh_token") var refreshToken: String? = null,
    var xKey: String,
    var configProvider: () -> KeycloakConfig?,
) : TokenRequest(xKey, configProvider)
