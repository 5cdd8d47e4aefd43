/*
 * Carries a single workout count returned by the server.
 */
package com.quamelia.evritix.api

data class TotalWorkoutsResponse(val totalWorkouts: Int)
