package com.quamelia.evritix.managers.content.workouts.sub

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.service.workout.ETWAutoAdjustWorkout
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper
import com.quamelia.evritix.util.BuildUtils

import timber.log.Timber

/**
 * Stores auto adjust routes and resolves auto adjust support of content.
 */
class AutoAdjustRoutesStore(
    private val workoutService: WorkoutServiceWrapper,
    private val buildUtils: BuildUtils
) {

    /**
     * Auto adjust routes from the workout service, used in case of canned routes.
     */
    var autoAdjustRoutesFromConsole: Set<String>? = null
        private set

    fun updateValue(isForce: Boolean) {
        // The route set is loaded once and then cached unless isForce is true. If the service is
        // not an ETWAutoAdjustWorkout, the set stays null and every call tries again.
        if (autoAdjustRoutesFromConsole == null || isForce) {
            autoAdjustRoutesFromConsole = (workoutService as? ETWAutoAdjustWorkout)?.autoAdjustRoutes
            Timber.v("JrnyContentManager AutoAdjustRoutes count: ${autoAdjustRoutesFromConsole?.size ?: 0}")
        }
    }

    fun contains(jrnyId: String): Boolean {
        // A null set means the routes are not loaded or the service has none, and no route counts
        // as auto adjust.
        return autoAdjustRoutesFromConsole?.contains(jrnyId) ?: false
    }

    fun hasAutoAdjust(jrnyContentData: JrnyContentData): Boolean {
        return when {
            // The order matters here. Builds that run canned workouts decide only from the console
            // route set and ignore the content's own flags.
            buildUtils.buildFeatureCapabilities.runsCannedWorkouts -> contains(jrnyContentData.jrnyId)
            isUprightOrRecumbent(jrnyContentData) || isEllipticalContent(jrnyContentData) || jrnyContentData.isTreadmill() -> checkBYODAutoAdjustSupport(jrnyContentData)
            else -> false
        }
    }

    /**
     * Function to check BYOD workouts are supports auto adjust.
     */
    private fun checkBYODAutoAdjustSupport(jrnyContentData: JrnyContentData): Boolean {
        // ETW content relies on the terrain flag, and all other content relies on the resistance
        // flag.
        return if (jrnyContentData.isEtw()) {
            jrnyContentData.hasAutoTerrain
        } else {
            jrnyContentData.hasAutoResistance
        }
    }

    companion object {

        /**
         * Function to check if given workout is upright/recumbent bike content.
         */
        private fun isUprightOrRecumbent(jrnyContentData: JrnyContentData): Boolean =
            jrnyContentData.supportedModalities.any {
                MipModality.run { it.isUprightOrRecumbent() }
            }

        /**
         * Function to check if given workout is elliptical content.
         */
        private fun isEllipticalContent(jrnyContentData: JrnyContentData): Boolean =
            jrnyContentData.supportedModalities.any { MipModality.run { it.isElliptical() } }
    }
}
