/*
 * Lists bike programs; declaration order fixes each ordinal, MANUAL 0, ADAPTIVE 1.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.bike

enum class BikeProgramId {
    MANUAL,
    ADAPTIVE
}
