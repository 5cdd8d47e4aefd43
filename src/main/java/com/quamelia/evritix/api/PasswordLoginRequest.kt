/*
 * Password-grant token request: the phone number serialises as "username", while xKey and the
 * config provider pass to TokenRequestWithGrant.
 */
package com.quamelia.evritix.api

import com.google.gson.annotations.SerializedName
import com.quamelia.evritix.data.KeycloakConfig

class PasswordLoginRequest(
    @SerializedName("username") val phoneNumber: String,
    val password: String,
    @SerializedName("grant_type") val grantType: String = "password",
    var xKey: String,
    configProvider: () -> KeycloakConfig?
) : TokenRequestWithGrant(xKey, configProvider)
