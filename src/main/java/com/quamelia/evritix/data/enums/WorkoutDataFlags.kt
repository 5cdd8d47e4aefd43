package com.quamelia.evritix.data.enums

/**
 * No entry carries an explicit bit value, so only ordinal tells them apart and order matters.
 */
enum class WorkoutDataFlags {
    NLS_FLAG_VIRTUAL_PACKET,

    /* Bring Your Own Data Workout */
    NLS_FLAG_WORKOUT_BYOD,

    /* Workout Reserved 1 */
    NLS_FLAG_WORKOUT_RESERVED1,

    /* Workout Reserved 2 */
    NLS_FLAG_WORKOUT_RESERVED2,

    NLS_FLAG_WORKOUT_COMPLETED,

    NLS_FLAG_WORKOUT_CUSTOMIZED,
}
