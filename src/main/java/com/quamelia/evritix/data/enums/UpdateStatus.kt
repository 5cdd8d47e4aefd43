/*
 * Four plain constants for an update status, carrying no data.
 */
package com.quamelia.evritix.data.enums

enum class UpdateStatus {
    FIRMWARE_UPDATE_REQUIRED,
    APP_UPDATE_REQUIRED,
    OPTIONAL_UPDATE,
    NO_UPDATE
}
