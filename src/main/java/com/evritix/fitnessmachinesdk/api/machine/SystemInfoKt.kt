package com.evritix.fitnessmachinesdk.api.machine

/**
 * Converts the domain system info into the public [SystemInfo].
 */
fun com.evritix.fitnessmachinesdk.domain.communication.SystemInfo.toSystemInfo() = SystemInfo(
        modelName,
        firmwareVersion,
        serialNumber,
        hardwareID,
        manufacturer
    )
