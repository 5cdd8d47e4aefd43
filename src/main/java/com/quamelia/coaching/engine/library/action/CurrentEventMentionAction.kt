/*
 * Mentions the current event, if there is one, by speaking a prompt built from the event's prompt
 * id under the currentEvents path. The prompt is resolved non-conditionally. When resolution
 * returns non-null, the prompt is spoken and the occurrence is recorded.
 */
package com.quamelia.coaching.engine.library.action

import com.quamelia.coaching.engine.library.element.CompositeElement
import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment
import com.quamelia.coaching.engine.library.prompts.CurrentEventManager
import com.quamelia.coaching.engine.library.prompts.Prompt

class CurrentEventMentionAction : ExecutableAction {

    override fun execute(parent: CompositeElement?, environment: WorkoutEnvironment) {
        val currentEvent = CurrentEventManager.getCurrentEvent() ?: return

        val resolvedPrompt = Prompt("currentEvents/${currentEvent.promptId}")

        resolvedPrompt.resolve(environment, false)?.let {
            environment.speak(resolvedPrompt)

            // Only events with a maxOccurrence are marked; events without one are spoken but not
            // recorded.
            currentEvent.maxOccurrence?.toInt()?.let {
                CurrentEventManager.markOccurrence(currentEvent)
            }
        }
    }

    override fun complete(parent: CompositeElement?, environment: WorkoutEnvironment) = Unit
}
