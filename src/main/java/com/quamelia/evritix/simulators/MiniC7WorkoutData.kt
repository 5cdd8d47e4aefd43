/*
 * Summary type the simulator passes to onWorkoutComplete; adds no members.
 */
package com.quamelia.evritix.simulators

import com.quamelia.einstein.Console.VeloCore.CBikes.DataTypes.C9C10WorkoutData

class MiniC7WorkoutData : C9C10WorkoutData() {
}
