package com.quamelia.coaching.engine.library.engine

import com.quamelia.coaching.engine.library.prompts.Prompt

/**
 * Interface for handling audio coach events.
 */
interface AudioCoachHandler {
    /**
     * Handles the change in target zone.
     *
     * @param zone The new target zone.
     */
    fun onTargetZoneChanged(zone: Int)

    /**
     * Handles the playback of a prompt.
     *
     * @param prompt The prompt to be played.
     */
    fun handlePromptPlayback(prompt: Prompt)
}
