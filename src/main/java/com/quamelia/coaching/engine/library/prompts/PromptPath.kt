/*
 * Splits a path at its first slash into a prompt set id and a prompt id.
 */
package com.quamelia.coaching.engine.library.prompts

class PromptPath(
    path: String,
    defaultPromptSetId : String? = null
) {
    var promptSetId: String? = null
        private set
    var promptId: String? = null
        private set

    init {
        // "core/intro" gives set "core" and id "intro"; "intro" keeps the default set; "a/b/c"
        // gives set "a" and id "b/c".
        path.split("/", limit = 2)
            .also {
                when (it.count()) {
                    1 -> {
                        promptSetId = defaultPromptSetId
                        promptId = path
                    }

                    2 -> {
                        promptSetId = it.firstOrNull()
                        promptId = it.lastOrNull()
                    }
                }
            }
    }
}
