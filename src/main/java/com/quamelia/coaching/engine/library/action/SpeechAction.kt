/*
 * Speaks a fixed prompt whenever it resolves to a non-null value. The isConditional flag is
 * forwarded to resolve unchanged.
 */
package com.quamelia.coaching.engine.library.action

import com.quamelia.coaching.engine.library.element.CompositeElement
import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment
import com.quamelia.coaching.engine.library.prompts.Prompt

class SpeechAction(
    private val prompt: Prompt,
    private val isConditional: Boolean
) : ExecutableAction {
    override fun execute(parent: CompositeElement?, environment: WorkoutEnvironment) {
        // The resolved value is only tested for null; speak is handed the prompt itself.
        if (prompt.resolve(environment, isConditional) != null) {
            environment.speak(prompt)
        }
    }

    override fun complete(parent: CompositeElement?, environment: WorkoutEnvironment) = Unit
}
