package com.quamelia.evritix.service.user.keycloak

import com.google.gson.annotations.SerializedName

/**
 * Error response format from Keycloak API
 */
data class KeycloakErrorResponse(
    @SerializedName("error_code")
    val errorCode: String,
    @SerializedName("error_message")
    val errorMessage: String,
    @SerializedName("timestamp")
    val timestamp: Long?
)
