/*
 * Prompt item whose value is the first entry, or empty text when there are none, while each
 * speechText read picks a random entry, or null for an empty list.
 */
package com.quamelia.coaching.engine.library.prompts

class VoiceTextItem(
    override val values: List<String>
): PromptItem {

    constructor(
        value : String
    ) : this(listOf( value ) )

    override val value: String
    init {
        value = values.firstOrNull() ?: ""
    }
    override val speechText: String?
        get() {
            return values.randomOrNull()
        }
}
