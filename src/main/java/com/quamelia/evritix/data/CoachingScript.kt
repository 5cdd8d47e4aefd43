/*
 * Holds a coaching script's metadata and ordered elements, and flattens or logs the prompts of
 * those elements.
 */
package com.quamelia.evritix.data

import timber.log.Timber

data class CoachingScript (
    val id: String,
    val createDateTime: String,
    val modality: MipModality,
    val type: String,
    val title: String,
    val duration: String,
    val elements: List<CoachingElement>
) {

    /**
     * Builds a new list on each call, in element order and then prompt order.
     */
    fun getPrompts(): List<String> = mutableListOf<String>().apply {
        elements.forEach { addAll(it.prompts) }
    }

    fun logScript() {
        Timber.d("Script for $title on a $modality")

        elements.forEach { it.logPrompts() }
    }

}
