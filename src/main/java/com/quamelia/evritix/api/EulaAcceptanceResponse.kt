/*
 * A user's EULA acceptance record; all fields but userId are nullable.
 */
package com.quamelia.evritix.api

@Suppress("KDocMissingDocumentation")
data class EulaAcceptanceResponse(
    val userId: String,
    val acceptanceDateTime: String?,
    val version: Int?,
    val acceptedType: String?,
    val isAccepted: Boolean?
)
