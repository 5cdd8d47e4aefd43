/*
 * Body for updateUserDetails. nickName is sent as nickname, and Gson by default leaves null fields
 * out.
 */
package com.quamelia.evritix.api

import com.google.gson.annotations.SerializedName

data class KeycloakUserRequest(
    var birthdate: String? = null,
    var gender: String? = null,
    var weight: String? = null,
    @SerializedName("nickname")
    var nickName: String? = null,
    var height: String? = null
)
