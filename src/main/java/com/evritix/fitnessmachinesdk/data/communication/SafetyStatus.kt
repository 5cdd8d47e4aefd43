/*
 * Safety states DeviceStatus reports; UNKNOWN is only the constructor default, since fromData
 * never returns it.
 */
package com.evritix.fitnessmachinesdk.data.communication

enum class SafetyStatus {
    UNKNOWN,
    SAFETY_READY,
    SAFETY_STOPPED
}
