package com.evritix.fitnessmachinesdk.domain.workout

/**
 * Represents the state of the [WorkoutEngine]
 */
enum class WorkoutEngineState {
	
	/**
	 * Entry order sets ordinal values, so reordering changes them.
	 */
	IDLE, STARTING, ACTIVE, PAUSED, RESUMING, STOPPED, COMPLETE
}
