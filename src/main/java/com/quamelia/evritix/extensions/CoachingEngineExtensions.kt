/*
 * Adapts app-side data to the coaching engine library: user details become a profile provider, and
 * text-to-speech state becomes an audio event.
 */
package com.quamelia.evritix.extensions

import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.data.enums.TtsState
import com.quamelia.evritix.managers.coachingengine.CoachingEngine
import com.quamelia.coaching.engine.library.metrics.Goal
import com.quamelia.coaching.engine.library.metrics.UserProfileProvider

/**
 * The property initializers run once, so the profile is a snapshot of the details at call time;
 * goals are always empty.
 */
fun UserDetails.toCoachingEngineProfile(): UserProfileProvider {
    return object : UserProfileProvider {
        override val firstName: String = this@toCoachingEngineProfile.firstName
        override val lastName: String = this@toCoachingEngineProfile.lastName
        override val age: Int = this@toCoachingEngineProfile.age
        override val goals: List<Goal> = listOf()
    }
}

/**
 * Only STARTED maps to true; every other TtsState gives false.
 */
fun TtsState.toCoachingAudioEvent(): CoachingEngine.CoachingAudioEvent {
    return CoachingEngine.CoachingAudioEvent(this == TtsState.STARTED)
}
