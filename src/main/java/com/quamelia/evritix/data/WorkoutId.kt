package com.quamelia.evritix.data

/**
 * The backend's id of a saved workout summary.
 */
data class WorkoutId(val id: String)
