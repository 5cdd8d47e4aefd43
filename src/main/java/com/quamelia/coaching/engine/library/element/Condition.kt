/*
 * Pairs a condition expression string with the prompt it maps to.
 */
package com.quamelia.coaching.engine.library.element

import com.quamelia.coaching.engine.library.prompts.Prompt

data class Condition(
    val condition: String = "",
    val prompt: Prompt = Prompt(),
)
