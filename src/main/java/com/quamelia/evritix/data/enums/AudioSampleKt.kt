/*
 * Maps each audio cue to a raw sound resource, and picks a different file for some cues when the
 * connection is wired.
 */
package com.quamelia.evritix.data.enums

import com.quamelia.evritix.R

/**
 * The when is exhaustive over AudioSample, so a new enum value will not compile until it gets a
 * branch here.
 */
fun AudioSample.getResourceId(isWiredConnection: Boolean): Int {
    return when (this) {
        AudioSample.START_WORKOUT -> if(isWiredConnection) R.raw.s002v2 else R.raw.start_workout_audio
        AudioSample.START_SPRINT -> if(isWiredConnection) R.raw.s003v2 else R.raw.sprint
        AudioSample.FITNESS_ASSESSMENT_START_SPRINT -> if(isWiredConnection) R.raw.s015v2 else R.raw.start_sprint
        AudioSample.RECOVER -> if(isWiredConnection) R.raw.s004v2 else R.raw.recover
        // SAMPLE_HAL_MIXER, and REPETITION through FOUND below, return the same resource whatever
        // isWiredConnection is.
        AudioSample.SAMPLE_HAL_MIXER -> R.raw.coaching_sample_greetings
        AudioSample.SAMPLE_TONES_MIXER -> if(isWiredConnection) R.raw.s002v2 else R.raw.s015_ding
        AudioSample.MIP_APP -> if(isWiredConnection) R.raw.s002v2 else R.raw.s015_ding
        AudioSample.REPETITION -> R.raw.form_coach_repetition_ding
        AudioSample.END_OF_ROUND -> R.raw.earcon_end_of_round
        AudioSample.PROACTIVE_NOTIFICATION -> R.raw.earcon_proactive_notification
        AudioSample.SKIP -> R.raw.earcon_skip
        AudioSample.ACHIEVEMENT -> R.raw.earcon_achievement
        AudioSample.LOOKING -> R.raw.earcon_looking
        AudioSample.FOUND -> R.raw.earcon_found
    }
}
