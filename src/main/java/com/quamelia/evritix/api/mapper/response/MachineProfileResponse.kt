/*
 * Describes a user entry on a machine; every field has a default, and name fields accept null.
 */
package com.quamelia.evritix.api.mapper.response

data class MachineProfileResponse(
    val idMachine: String = "",
    val userId: String = "",
    val userIndex: Int = 0,
    val givenName: String? = "",
    val familyNameInitial: String? = ""
)
