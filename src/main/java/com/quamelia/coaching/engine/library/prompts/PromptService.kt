package com.quamelia.coaching.engine.library.prompts

/*
    Abstraction of a service that retrieves prompts.

    How the prompts are selected depends on the service implementation.
 */
interface PromptService {
    /**
     * A null result passes through PromptManager to Prompt, which then leaves spokenText null.
     */
    fun getPrompt(
        promptPath: PromptPath
    ): String?

    /* Allows creation of a prompt set for this service */
    fun createPromptSet(
        promptSet: PromptSet
    )

    /* Allows retrieval of a specific prompt set from this service */
    fun getPromptSet(
        promptSetId: String
    ): PromptSet?
}
