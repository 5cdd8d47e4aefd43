/*
 * Collects text-to-speech prompts from a coaching script and tracks the download state of each.
 * The companion walks the element tree depth first. It creates one tracker per element prompt and
 * one per condition prompt, each with the element's accumulated offset and a tag built from the
 * path of titles. Offsets below the threshold mark a tracker as required to proceed.
 */
package com.quamelia.evritix.voicesupport.data

import com.quamelia.evritix.data.CoachingElement
import com.quamelia.evritix.data.CoachingScript
import timber.log.Timber

class TtsPromptTracker(
    var prompt: String,
    val offset: Int,
    var requiredToProceed: Boolean = false,
    var debugTag: String = "",
    var success: Boolean = false,
    var startDownloadTime: Long = 0L,
    var endDownloadTime: Long = 0L
) {
    fun isDownloaded(): Boolean {
        return success
    }

    fun isFailedDownload(): Boolean {
        // A tracker with no end time is still pending, so it counts as neither downloaded nor
        // failed.
        return endDownloadTime > 0L && !success
    }

    fun getDownloadTimeMilliseconds(): Long {
        if (endDownloadTime <= 0L) return 0L
        return endDownloadTime - startDownloadTime
    }

    override fun toString(): String {
        return "$debugTag - $offset - $requiredToProceed: $prompt"
    }
    companion object {

        fun dumpPromptTrackerList(list: List<TtsPromptTracker>) {
            list.forEach {
                Timber.v(it.toString())
            }
        }

        fun prioritizedPrompts(coachingScript: CoachingScript, requiredPromptOffsetThreshold: Int): List<TtsPromptTracker> {
            // Top-level elements start at offset 0 with the script title as the tag root. Results
            // are concatenated in element order.
            return coachingScript.elements.flatMap { prioritizedPrompts(it, requiredPromptOffsetThreshold, 0, coachingScript.title) }
        }

        private fun prioritizedPrompts(
            coachingElement: CoachingElement,
            requiredPromptOffsetThreshold: Int,
            parentOffset: Int,
            parentDebugTag: String
        ): List<TtsPromptTracker> {
            val listOfPrompts = mutableListOf<TtsPromptTracker>()
            // A non-numeric offset counts as 0, so "abc" adds nothing, while the tag still shows
            // the raw text.
            val elementOffsetMillis = coachingElement.offset.toIntOrNull() ?: 0
            val debugTag = "$parentDebugTag - ${coachingElement.title ?: ""} [${coachingElement.offset}]"
            // Fetch the prompt for this element if available (could be null)
            coachingElement.prompt?.promptText?.let {
                listOfPrompts.add(
                    TtsPromptTracker(
                        prompt = it,
                        // Accumulate the offset
                        offset = elementOffsetMillis + parentOffset,
                        debugTag = debugTag
                    ).apply {
                        // The test is strictly below: with threshold 5000, offset 4999 is required
                        // but 5000 is not.
                        requiredToProceed = this.offset < requiredPromptOffsetThreshold
                    }
                )
            }
            // Recursively iterate through the child elements to collect their prompts
            coachingElement.elements?.forEach {
                // Children use this element's absolute offset as their base: a parent base of 1000
                // plus this element's own 500 gives children a base of 1500.
                listOfPrompts.addAll(prioritizedPrompts(it, requiredPromptOffsetThreshold, elementOffsetMillis + parentOffset, debugTag))
            }

            // Condition prompts share the element's offset and come after its children, tagged
            // condition1, condition2 and so on.
            coachingElement.conditions?.forEachIndexed { index, it ->
                listOfPrompts.add(
                    TtsPromptTracker(
                        prompt = it.prompt.promptText,
                        // Accumulate the offset
                        offset = elementOffsetMillis + parentOffset,
                        debugTag = "$debugTag condition${index + 1}"
                    ).apply {
                        requiredToProceed = this.offset < requiredPromptOffsetThreshold
                    }
                )
            }

            return listOfPrompts
        }
    }
}
