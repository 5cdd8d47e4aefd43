/*
 * Timed action element that speaks one fixed prompt. The action is rebuilt on each access as a
 * SpeechAction with its flag false, while the conditional element passes true.
 */
package com.quamelia.coaching.engine.library.element

import com.quamelia.coaching.engine.library.action.ExecutableAction
import com.quamelia.coaching.engine.library.action.SpeechAction
import com.quamelia.coaching.engine.library.prompts.Prompt

class SpeechActionElement(
    offset: String = "",
    duration: String = "",
    private val prompt: Prompt = Prompt(),
) : StaticActionElement(offset, duration) {

    override val action: ExecutableAction
        get() = SpeechAction(prompt, false)

    override fun equals(other: Any?): Boolean {
        val speechActionElement = other as? SpeechActionElement
        return speechActionElement != null &&
            offset == speechActionElement.offset &&
                duration == speechActionElement.duration &&
                prompt == speechActionElement.prompt
    }

    /**
     * The hash uses only the prompt, which equals also compares.
     */
    override fun hashCode(): Int {
        return prompt.hashCode()
    }
}
