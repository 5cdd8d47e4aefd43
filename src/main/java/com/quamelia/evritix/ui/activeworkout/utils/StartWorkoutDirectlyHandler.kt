/*
 * Callback that either sends off-product content to the non-workout video path or asks the
 * start-workout view to start or resume the workout. Everything except the bundle's config and
 * cookie comes from the constructor, so one instance serves one specific content item.
 */
package com.quamelia.evritix.ui.activeworkout.utils

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.EntertainmentSelection
import com.quamelia.evritix.managers.LegacyAnalyticsMgr

internal class StartWorkoutDirectlyHandler(
    private val contentData: JrnyContentData,
    private val utilsImpl: StartWorkoutUtilsImpl,
    private val entertainmentSelectionList: List<EntertainmentSelection>,
    private val workoutInProgress: Boolean,
    private val parentScreen: LegacyAnalyticsMgr.Screen
) : (StartWorkoutData) -> Unit {
    override fun invoke(startWorkoutData: StartWorkoutData) {
        // Off-product content never reaches the workout view; only the program config is passed
        // along.
        if (contentData.isOffProductWorkout()) {
            utilsImpl.prepareNonWorkoutVideo(
                contentData = contentData,
                programConfig = startWorkoutData.workoutBundle.config
            )
        } else {
            // If startWorkoutView is null, nothing happens. Coaching readiness, difficulty and the
            // connected product id are read from utilsImpl when this runs, not when the handler is
            // built.
            utilsImpl.startWorkoutView?.startOrResumeWorkout(
                jrnyContentData = contentData,
                entertainmentSelectionList = entertainmentSelectionList,
                cookie = startWorkoutData.workoutBundle.cookie,
                workoutInProgress = workoutInProgress,
                isCoachingEngineReady = utilsImpl.coachingEngine.isReadyToCoach(),
                parentScreen = parentScreen,
                workoutDifficulty = utilsImpl.workoutDifficulty,
                programConfig = startWorkoutData.workoutBundle.config,
                connectedProductId = utilsImpl.connectionManager.connectedMachine?.productId
            )
        }
    }
}
