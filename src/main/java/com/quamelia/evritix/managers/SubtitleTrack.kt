/*
 * Identifies a subtitle track by its renderer, group and track indexes plus its label.
 */
package com.quamelia.evritix.managers

data class SubtitleTrack(
    val rendererIndex: Int,
    val groupIndex: Int,
    val trackIndex: Int,
    val label: String
) {
    /**
     * Compares the same four fields that the generated data-class equals compares.
     */
    fun isSameTrack(other: SubtitleTrack): Boolean {
        return rendererIndex == other.rendererIndex && groupIndex == other.groupIndex
            && trackIndex == other.trackIndex && label == other.label
    }
}
