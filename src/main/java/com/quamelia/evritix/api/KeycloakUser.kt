/*
 * Holds the user profile that getUserProfile returns, decoded by Gson. Profile values are strings,
 * and the status flags are Booleans that default to false. The subscription_status and nickname
 * JSON keys map to camel-case properties through @SerializedName.
 */
package com.quamelia.evritix.api

import com.google.gson.annotations.SerializedName

data class KeycloakUser(
    var userId: String?,
    var birthdate: String? = null,
    var gender: String? = null,
    var weight: String? = null,
    var phoneNumber: String? = null,
    var username: String? = null,
    @SerializedName("subscription_status")
    var subscriptionStatus: String? = null,
    @SerializedName("nickname")
    var nickName: String? = null,
    var email: String? = null,
    var height: String? = null,
    var hasPassword: Boolean = false,
    var canChangePhoneNumber: Boolean = false,
    var isProfileComplete: Boolean = false,
    var socialBindingStatus: SocialBindingStatus? = null
)
