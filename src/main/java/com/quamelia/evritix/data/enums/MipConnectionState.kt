package com.quamelia.evritix.data.enums

/**
 * MIP connection status states.  Using this for potential firmware update work, module updates,
 * and golden image updates.
 */
enum class MipConnectionState {
    /**
     * The disconnect values record who or what ended the connection.
     */
    CONNECTED, CONNECTING, USER_DISCONNECTED, UNEXPECTED_DISCONNECT, CONSOLE_DISCONNECT, WORKOUT_DISCONNECT, GOLDEN_IMAGE_APPLIED, BOOTING_TO_FAIL_SAFE, COMM_ERROR, FIRMWARE_UPDATE, UNKNOWN
}
