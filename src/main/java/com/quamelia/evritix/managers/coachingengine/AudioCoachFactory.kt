/*
 * Builds an audio coach from a handler, the script JSON and the user's details. The details are
 * converted to a coaching profile on every call, and callers receive only the AudioCoach
 * interface.
 */
package com.quamelia.evritix.managers.coachingengine

import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.extensions.toCoachingEngineProfile
import com.quamelia.coaching.engine.library.engine.AudioCoach
import com.quamelia.coaching.engine.library.engine.AudioCoachHandler
import com.quamelia.coaching.engine.library.engine.AudioCoachImpl

class AudioCoachFactory() {
    fun createAudioCoach(
        audioCoachHandler: AudioCoachHandler,
        scriptJson: String, userDetails: UserDetails
    ): AudioCoach {
        return AudioCoachImpl(
            audioCoachHandler,
            scriptJson,
            userDetails.toCoachingEngineProfile()
        )
    }
}
