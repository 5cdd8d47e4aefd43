package com.quamelia.evritix.data.enums

/**
 * Outcomes a connection attempt can report, not only failures. Of the three update results, only
 * OPTIONAL_UPDATE_AVAILABLE lets the user continue; app and firmware updates block use until done.
 */
enum class MachineConnectionResult {

    // Either the base or the console has reached it max allotted device connection.
    SLOTS_FULL,

    // The user does not have a CROSS account at the moment.
    PAIRING_NEEDED,

    // Pairing is needed because we were in slotless mode and have unpaired with the server.
    SLOTLESS_SERVER_PAIRING_NEEDED,

    // The user is connected to the console and accepts new connections.
    CONNECTED,

    // This is from the BLE side when there is no level of connection.
    NOT_CONNECTED,

    // Connection attempt timed out and failed.
    TIMEOUT,

    // An app update is required for compatibly reasons. The user can not use the app until they perform this update.
    APP_UPDATE_REQUIRED,

    // Firmware update required. User can not continue until performing the update.
    FIRMWARE_UPDATE_REQUIRED,

    // An update is available for download and is optional for the user to complete.
    OPTIONAL_UPDATE_AVAILABLE,

    // Do not try to attempt connection more than once at a time.
    CONNECTION_ALREADY_IN_PROGRESS,

    // We want to quietly connect in the background
    CONNECTION_IN_BACKGROUND
}
