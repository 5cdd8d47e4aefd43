/*
 * Names the playable audio cues; getResourceId maps each one to a raw sound resource.
 */
package com.quamelia.evritix.data.enums

enum class AudioSample {
    START_WORKOUT, START_SPRINT, FITNESS_ASSESSMENT_START_SPRINT, RECOVER, SAMPLE_HAL_MIXER,
    SAMPLE_TONES_MIXER, MIP_APP, REPETITION, END_OF_ROUND, PROACTIVE_NOTIFICATION, SKIP,
    ACHIEVEMENT, LOOKING, FOUND
}
