/*
 * Shape of a prompt set entry: its values, a main value and text to speak.
 */
package com.quamelia.coaching.engine.library.prompts

interface PromptItem {
    val values: List<String>
    val value: String
    val speechText : String?
}
