/*
 * Lists cross-trainer programs; declaration order sets ordinals, MANUAL 0, ADAPTIVE 1.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.crosstrainer

enum class CrossTrainerProgramId {
    MANUAL,
    ADAPTIVE
}
