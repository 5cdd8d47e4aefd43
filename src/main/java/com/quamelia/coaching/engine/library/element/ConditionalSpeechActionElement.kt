/*
 * Timed action element that turns its conditions into a conditional action with one case per
 * condition. Each case pairs an expression condition with a speech action for that condition's
 * prompt.
 */
package com.quamelia.coaching.engine.library.element

import com.quamelia.coaching.engine.library.action.ConditionalAction
import com.quamelia.coaching.engine.library.action.ExecutableAction
import com.quamelia.coaching.engine.library.action.SpeechAction
import com.quamelia.coaching.engine.library.condition.ExpressionCondition

class ConditionalSpeechActionElement(
    offset: String = "",
    duration: String = "",
    private val conditions: List<Condition> = listOf(),
) : StaticActionElement(offset, duration) {

    /**
     * This is a getter, so each access builds a new ConditionalAction with freshly mapped cases.
     */
    override val action: ExecutableAction
        get() = ConditionalAction(cases)

    private val cases: List<ConditionalAction.Case>
        get() = conditions.map { case ->
            ConditionalAction.Case(
                ExpressionCondition(case.condition),
                SpeechAction(case.prompt, true),
            )
        }

    override fun equals(other: Any?): Boolean {
        val conditionalSpeechActionElement = other as? ConditionalSpeechActionElement
        return (
            conditionalSpeechActionElement != null &&
                offset == conditionalSpeechActionElement.offset &&
                duration == conditionalSpeechActionElement.duration &&
                conditions == conditionalSpeechActionElement.conditions
            )
    }

    /**
     * The hash uses only conditions, which equals also compares, so equal elements hash alike.
     */
    override fun hashCode(): Int {
        return conditions.hashCode()
    }
}
