/*
 * Holds items keyed by id. getText lowercases the id, so item keys must be lowercase to match.
 */
package com.quamelia.coaching.engine.library.prompts

class PromptSet(
    val id: String,
    val items: Map<String, PromptItem>,
) {
    fun getText(
        id: String,
    ): String? {
        return items[id.lowercase()]?.speechText
    }
}
