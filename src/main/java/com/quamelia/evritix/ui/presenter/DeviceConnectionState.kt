/*
 * Lists the states a Bluetooth machine scan screen can be in.
 */
package com.quamelia.evritix.ui.presenter

enum class DeviceConnectionState {
    INACTIVE,
    WAITING_FOR_PERMISSION,
    PERMISSION_DENIED,
    PERMISSION_DENIED_DO_NOT_ASK_AGAIN,
    LOOKING,
    NO_MACHINES_FOUND,
    MACHINES_FOUND
}
