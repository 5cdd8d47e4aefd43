/*
 * Resolves a prompt id, optionally qualified as set/id, against a default prompt set by building a
 * PromptPath and asking the held service.
 */
package com.quamelia.coaching.engine.library.prompts

object PromptManager {

    private val promptService = MockPromptServiceImpl()

    fun getPrompt(
        promptId: String,
        defaultPromptSetId : String? = null
    ): String? {
        val promptPath = PromptPath(promptId, defaultPromptSetId )
        return promptService.getPrompt( promptPath )
    }
}
