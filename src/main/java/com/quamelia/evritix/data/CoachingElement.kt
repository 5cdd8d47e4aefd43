/*
 * Models a tree of coaching elements with an optional prompt, conditional prompts and children.
 * prompts flattens all prompt texts; logPrompts logs each with its absolute offset via Timber.
 */
package com.quamelia.evritix.data

import com.quamelia.evritix.util.FormattingUtil
import timber.log.Timber

data class CoachingElement(
    val type: String,
    val title: String,
    val offset: String,
    val duration: String,
    val elements: List<CoachingElement>? = null,
    val prompt: CoachingPrompt? = null,
    val conditions: List<ConditionalPrompt>? = null
) {
    /**
     * Rebuilt on each read, depth-first: own prompt, then condition prompts, then each child's
     * prompts; prompt A, condition B and child C give [A, B, C].
     */
    val prompts: List<String>
        get() {
            val promptsList = mutableListOf<String>()

            prompt?.promptText?.let { promptText ->
                promptsList.add(promptText)
            }

            if (conditions?.isNullOrEmpty() == false) {
                conditions.forEach { conditionalPrompt ->
                    promptsList.add(conditionalPrompt.prompt.promptText)
                }
            }

            if (elements?.isNullOrEmpty() == false) {
                elements.forEach { element ->
                    promptsList.addAll(element.prompts)
                }
            }

            return promptsList
        }

    /**
     * offset is parsed with toInt, so a non-integer string throws; offsets add down the tree, so
     * root parent "30" and its child "5" log 30 and 35.
     */
    fun logPrompts(depth: Int = 0, rootOffset: Int = 0) {
        // each element has it's own offset, but each child will be relative to it's parent
        // equation for actual offset of an element is offsetOfElement + offset of all of it's parents
        val absoluteOffset = rootOffset + this.offset.toInt()

        // Conditions win: when any exist, a speech element's own prompt line is skipped.
        if (conditions?.isNullOrEmpty() == false) {
            Timber.d("Conditional Prompt at ${FormattingUtil.formatSecToTimerView(absoluteOffset)}")
            conditions.forEach { conditionalPrompt ->
                Timber.d("when \"${conditionalPrompt.condition}\" then \"${conditionalPrompt.prompt.promptText}\"")
            }
        } else if (type == "speech") {
            Timber.d("Prompt at ${FormattingUtil.formatSecToTimerView(absoluteOffset)} prompt: ${prompt?.promptText}")
        }

        if (elements?.isNullOrEmpty() == false) {
            elements.forEach { element ->
                element.logPrompts(depth = depth + 1, rootOffset = absoluteOffset)
            }
        }
    }
}
