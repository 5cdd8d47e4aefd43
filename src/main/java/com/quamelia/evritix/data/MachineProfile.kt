/*
 * Holds a user's slot on a machine, with name formatting delegated to a UserNameFormatterImpl.
 */
package com.quamelia.evritix.data

import com.quamelia.evritix.util.names.UserNameFormatter
import com.quamelia.evritix.util.names.UserNameFormatterImpl

/**
 * The delegate is built from givenName and familyNameInitial at construction, and copy() builds a
 * new one.
 */
data class MachineProfile(
    val idMachine: String = "",
    val userId: String = "",
    val userIndex: Int = 0,
    val givenName: String = "",
    val familyNameInitial: String = "",
): UserNameFormatter by UserNameFormatterImpl(
    givenName, familyNameInitial
)
