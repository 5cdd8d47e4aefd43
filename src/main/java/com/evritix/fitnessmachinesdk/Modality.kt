package com.evritix.fitnessmachinesdk

/**
 * Workout modalities supported by the connected fitness machines.
 */
@Suppress("KDocMissingDocumentation")
enum class Modality {
    /**
     * UNKNOWN is ordinal 0; reordering entries changes every ordinal.
     */
    UNKNOWN,
    INDOOR_BIKE,
    CROSS_TRAINER,
    TREADMILL,
    ROWER
}
