/*
 * Three plain constants for a user's authorization status, carrying no data.
 */
package com.quamelia.evritix.data.enums

enum class UserAuthorizationStatus {
    NOT_AUTHORIZED,
    AUTHORIZATION_IN_PROCESS,
    AUTHORIZED
}
