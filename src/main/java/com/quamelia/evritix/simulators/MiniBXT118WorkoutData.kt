package com.quamelia.evritix.simulators

import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadWorkoutData

/**
 * Adds nothing to BXTreadWorkoutData; stopWorkout uses it for the summary.
 */
class MiniBXT118WorkoutData : BXTreadWorkoutData() {
}
