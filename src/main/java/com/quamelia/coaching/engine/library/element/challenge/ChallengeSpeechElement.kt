/*
 * A static timed element whose action is a ChallengeSpeechAction built from its prompt string,
 * created anew each time the action is read.
 */
package com.quamelia.coaching.engine.library.element.challenge

import com.quamelia.coaching.engine.library.action.ChallengeSpeechAction
import com.quamelia.coaching.engine.library.action.ExecutableAction
import com.quamelia.coaching.engine.library.element.StaticActionElement

class ChallengeSpeechElement(
    offset: String = "",
    duration: String = "",
    private val prompt: String = ""
) : StaticActionElement(offset, duration) {
    override val action: ExecutableAction
        get() = ChallengeSpeechAction(prompt)
}
