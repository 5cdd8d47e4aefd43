/*
 * Lists the treadmill programs, whose ordinals (MANUAL 0, ADAPTIVE 1) act as program ids.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.treadmill

enum class TreadmillProgramId {
    MANUAL,
    ADAPTIVE
}
