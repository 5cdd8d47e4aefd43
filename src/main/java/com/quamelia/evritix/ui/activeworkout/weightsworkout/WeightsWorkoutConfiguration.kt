package com.quamelia.evritix.ui.activeworkout.weightsworkout

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.ContentType

import java.util.HashMap

/**
 * Data holder with all the configuration parameters used to create an instance of the weights workout screen.
 * @property jrnyContentData Data holder object when the user is working out from a JRNY workout.
 * @property videoWorkoutCookie Video workout cookie string.
 * @property videoWorkoutUrl Video workout URL.
 * @property programConfig Workout program configuration.
 * @property contentTypes Content types keyed by name.
 */
data class WeightsWorkoutConfiguration(
    var jrnyContentData: JrnyContentData?,
    var videoWorkoutCookie: String?,
    var videoWorkoutUrl: String?,
    var programConfig: WorkoutProgramConfig?,
    var contentTypes: HashMap<String, ContentType>?
) {
    /**
     * Argument keys for the fields above. The sender and the receiver must use the same constant.
     * Because this is a data class with var properties, equals and hashCode change whenever a
     * field is reassigned, so an instance should not be mutated while it is held in a hash-based
     * collection.
     */
    companion object {
        /**
         * Bundle key used when sending a [JrnyContentData] object to the weights workout fragment.
         */
        const val JRNY_CONTENT_DATA = "ARG_JRNY_CONTENT_DATA"

        /**
         * Bundle key used when sending a video workout cookie string to the weights workout fragment.
         */
        const val VIDEO_WORKOUT_COOKIE = "ARG_VIDEO_WORKOUT_COOKIE"

        /**
         * Bundle key used when sending a video workout url string to the weights workout fragment.
         */
        const val VIDEO_WORKOUT_URL = "ARG_VIDEO_WORKOUT_URL"

        /**
         * Bundle key used when sending the workout program configuration to the workout model.
         */
        const val WORKOUT_PROGRAM_CONFIG = "ARG_WORKOUT_PROGRAM_CONFIG"

        /**
         * Bundle key used when sending the content types to add.
         */
        const val CONTENT_TYPE_TO_ADD = "ARG_CONTENT_TYPE_TO_ADD"
    }
}
