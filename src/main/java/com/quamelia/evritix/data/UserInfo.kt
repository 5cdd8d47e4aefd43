/*
 * Immutable user profile fields, all nullable; text defaults to empty, height null, weight zero.
 */
package com.quamelia.evritix.data

data class UserInfo(
    val userId: String? = "",
    val givenName: String? = "",
    val familyName: String? = "",
    val birthdate: String? = "",
    val gender: String? = "",
    val height: Double? = null,
    val weight: Double? = 0.0
)
