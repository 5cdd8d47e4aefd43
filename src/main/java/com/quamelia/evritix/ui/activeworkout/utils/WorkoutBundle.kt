/*
 * Parcelable carrier for a workout config, an optional cookie and a queue of education videos that
 * is consumed from the front.
 */
package com.quamelia.evritix.ui.activeworkout.utils

import android.os.Parcelable
import com.quamelia.evritix.data.WorkoutProgramConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkoutBundle(
    val config: WorkoutProgramConfig,
    val cookie: String? = null,
    var eduVideos: List<String> = listOf(),
    val requiresTargetExplanations: Boolean = false
) : Parcelable {
    /**
     * Replaces the list with a shortened copy, so ["a","b"] returns "a" and leaves ["b"]. An empty
     * list makes removeFirst throw, so callers check hasEduVideos first.
     */
    fun consumeEduVideo(): String {
        val videos = eduVideos.toMutableList()
        val firstVideo = videos.removeFirst()
        eduVideos = videos

        return firstVideo
    }

    fun hasEduVideos() = eduVideos.isNotEmpty()
}
