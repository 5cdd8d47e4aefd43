/*
 * Three constants for workout cancellation details, including a None entry.
 */
package com.quamelia.evritix.data.enums

enum class WorkoutCanceledDetails {
    WorkoutTooShort,
    WorkoutNoActivity,
    None,
}
