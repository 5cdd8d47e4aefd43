/*
 * Holds a token reply deserialized by Gson, mapping snake_case and hyphenated JSON keys onto
 * camelCase properties. Absent string keys stay null and absent numeric keys stay 0, so a zero
 * expiresIn looks the same as a missing one.
 */
package com.quamelia.evritix.api

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("expires_in")
    val expiresIn: Int = 0,
    @SerializedName("refresh_expires_in")
    val refreshExpiresIn: Int = 0,
    @SerializedName("token_type")
    val tokenType: String? = null,
    @SerializedName("scope")
    val scope: String? = null,
    @SerializedName("id_token")
    val idToken: String? = null,
    @SerializedName("not-before-policy")
    val notBeforePolicy: Int = 0,
    @SerializedName("session_state")
    val sessionState: String? = null,
    @SerializedName("issued_token_type")
    val issuedTokenType: String? = null
)
