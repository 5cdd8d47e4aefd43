/*
 * Describes one workout-state snapshot sent as a socket message; nullable fields hold metrics that
 * a machine may leave unreported.
 */
package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.Serializable

/**
 * By default, kotlinx Json omits event and version from output while they hold their defaults.
 */
@Serializable
data class WorkoutStateEvent(
    val event: String = "workoutstate",
    val version: Int = 1,
    val state: String,
    val stage: String,
    val time: Int,
    val pausetime: Int,
    val distance: Float,
    val calories: Int,
    val heartrate: Int?,
    val rpm: Int?,
    val speed: Float?,
    val incline: Float?,
    val resistance: Int?,
    val floors: Int?,     
    val spm: Int?,        
    val watts: Int?,      
    val elevation: Float?  
)
