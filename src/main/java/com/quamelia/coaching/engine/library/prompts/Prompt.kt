/*
 * Turns a prompt id or literal text into spoken and display strings for a workout environment.
 * resolve picks one source: a gilded id becomes a fixed tagged string, any other id is fetched
 * through PromptManager, and otherwise the literal text is used. Ordered %n placeholders are then
 * filled from the evaluated parameters. The results are stored in properties with private setters,
 * so they stay null until resolve runs.
 */
package com.quamelia.coaching.engine.library.prompts

import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment

data class Prompt(
    private val promptId : String? = null,
    private val promptText : String? = null,
    val params : List<String>? = null
) {
    var spokenText: String? = null
    private set
    var displayText : String? = null
    private set
    private val parameters: List<PromptParameter>?
        get() = params?.map { PromptParameter(it) }
    var promptType: PromptType? = null
        private set

    /**
     * True only for ids made of the tag plus exactly four characters, e.g. "gilded:ab12" yields id
     * "ab12"; a longer or shorter id is treated as an ordinary prompt id.
     */
    val isGilded : Boolean
        get() = promptId?.let {it.startsWith(GILDED_PHRASE_TAG) && it.length == GILDED_PHRASE_PROMPT_LENGTH } ?: false

    private val gildedPhraseId : String?
        get() {
            if( isGilded ) {
                return promptId?.takeLast(GILDED_PHRASE_ID_LENGTH)
            } else {
                return null
            }
        }

    fun resolve( environment : WorkoutEnvironment, isConditional : Boolean ): String? {

        spokenText = if(isGilded) {
            resolveGildedPhrase()
        } else {
            if (!promptId.isNullOrEmpty()) {
                resolvePrompt(promptId, environment)
            } else if (!promptText.isNullOrEmpty()) {
                resolveText(promptText, environment)
            } else {
                null
            }
        }
        // Gilded prompts display the text from the phrase map. When the manager was never created
        // or lacks the id, and for every other prompt, the spoken text is shown instead.
        displayText = gildedPhraseId?.let { gildedId ->
            GildedPhraseManager.lookup(gildedId)
        } ?: spokenText
        promptType = if(isConditional) PromptType.DYNAMIC else PromptType.STATIC
        return spokenText
    }

    private fun resolveGildedPhrase(): String? {
        return gildedPhraseId?.let { gildedId ->
            "\\!\\prompt=sport::nautilus_gilded_$gildedId\\"
        }
    }

    private fun resolvePrompt( promptId : String, environment: WorkoutEnvironment ): String? {
        // An unknown id yields null rather than falling back to promptText.
        PromptManager.getPrompt(promptId, environment.promptSetId)?.let  {
            return resolveText(promptText = it, environment)
        }
        return null
    }

    private fun resolveText( promptText: String, environment : WorkoutEnvironment  ): String {
        val parameterList = parameters
        return if ( parameterList != null) {
            replaceOrderedParams(promptText, parameterList, environment)
        } else {
            promptText
        }
    }

    private fun replaceOrderedParams(
        promptText: String,
        parameters: List<PromptParameter>,
        environment: WorkoutEnvironment
        )
    : String {
        var newPrompt = promptText
        // The parameter at index i fills %(i+1). The lookahead stops %1 from matching inside %10,
        // so "%1 of %10" with ten parameters keeps both slots distinct.
        for( (index, param) in parameters.withIndex() ) {
            val resolvedParam = param.resolve(environment)
            newPrompt = Regex("%${index + 1}(?!\\d)").replace(newPrompt) { resolvedParam }
        }
        return newPrompt
    }

    enum class PromptType{
        STATIC,
        DYNAMIC
    }

    companion object {
        private const val GILDED_PHRASE_TAG = "gilded:"
        private const val GILDED_PHRASE_ID_LENGTH = 4
        private const val GILDED_PHRASE_PROMPT_LENGTH = GILDED_PHRASE_TAG.length + GILDED_PHRASE_ID_LENGTH
    }

}
