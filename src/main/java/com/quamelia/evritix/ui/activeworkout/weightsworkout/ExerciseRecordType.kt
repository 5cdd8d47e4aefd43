/*
 * Lists the kinds of values that can be recorded for a weights exercise and picks which ones apply
 * to a given exercise.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import com.quamelia.evritix.data.ExerciseDefinition
import com.quamelia.evritix.data.enums.WeightsExercise

enum class ExerciseRecordType {
    REPS,
    WEIGHT_PER_SIDE,
    PUSH_UPS_ON_KNEES;

    companion object {
        /**
         * REPS always comes first. Weight per side is added only with weighted equipment, and
         * knees is added only for the push-up, so a weighted push-up yields all three in that
         * order.
         */
        fun typesForExercise(exerciseDef: ExerciseDefinition): List<ExerciseRecordType> {
            return buildList {
                add(REPS)
                if (exerciseDef.hasWeightedEquipment()) {
                    add(WEIGHT_PER_SIDE)
                }
                if (exerciseDef.id == WeightsExercise.PUSH_UP) {
                    add(PUSH_UPS_ON_KNEES)
                }
            }
        }
    }
}
