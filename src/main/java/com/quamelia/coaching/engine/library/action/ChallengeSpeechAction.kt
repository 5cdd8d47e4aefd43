/*
 * Speaks a challenge-specific prompt when run under a challenge element. The prompt key is looked
 * up through ChallengePromptManager for that element, resolved conditionally, and spoken only when
 * resolution returns non-null. Completion does nothing.
 */
package com.quamelia.coaching.engine.library.action

import com.quamelia.coaching.engine.library.element.CompositeElement
import com.quamelia.coaching.engine.library.element.challenge.ChallengeElement
import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment
import com.quamelia.coaching.engine.library.prompts.ChallengePromptManager

class ChallengeSpeechAction(private val prompt: String) : ExecutableAction {

    override fun execute(parent: CompositeElement?, environment: WorkoutEnvironment) {

        // A null parent or any parent that is not a ChallengeElement ends the action silently.
        val challengeElement = parent as? ChallengeElement ?: return

        val resolvedPrompt = ChallengePromptManager.getPrompt(prompt, challengeElement) ?: return

        resolvedPrompt.resolve(environment, true)?.let { environment.speak(resolvedPrompt) }
    }

    override fun complete(parent: CompositeElement?, environment: WorkoutEnvironment) = Unit
}
