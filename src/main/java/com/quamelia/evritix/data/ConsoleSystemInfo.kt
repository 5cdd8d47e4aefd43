/*
 * Holds three version strings describing a console's firmware, hardware and API.
 */
package com.quamelia.evritix.data

data class ConsoleSystemInfo(
    val firmwareVersion: String,
    val hardwareRevision: String,
    val consoleApiVersion: String
)
