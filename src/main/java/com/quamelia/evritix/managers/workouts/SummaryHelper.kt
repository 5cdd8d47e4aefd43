package com.quamelia.evritix.managers.workouts

import java.util.UUID

/**
 * Builds the id of a workout recorded on a wired console.
 */
object SummaryHelper {
    /**
     * The same console serial number, device MAC address and workout index always give the same
     * id, so a workout sent twice keeps its id.
     */
    fun createWorkoutUUID(consoleSerialNumber: String, deviceMacAddress: String?, workoutIndex: Int?): String =
        UUID.nameUUIDFromBytes("$consoleSerialNumber:$deviceMacAddress:$workoutIndex".toByteArray()).toString()
}
