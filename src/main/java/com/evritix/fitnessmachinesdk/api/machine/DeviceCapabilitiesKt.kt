/*
 * Shared placeholder capabilities: unknown modality, with no readable properties or control
 * points.
 */
package com.evritix.fitnessmachinesdk.api.machine

import com.evritix.fitnessmachinesdk.Modality

val UnknownDeviceCapabilities =
    DeviceCapabilities(Modality.UNKNOWN, emptyList(), emptyList())
