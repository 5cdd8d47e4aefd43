/*
 * Declares the operations a start-workout helper offers to a StartWorkoutView, with no behaviour
 * of its own. They cover attaching and detaching the view, several routes for preparing content
 * from a JrnyContentData, and a few status queries. Most preparation routes also take the optional
 * entertainment choices and the screen the user came from.
 */
package com.quamelia.evritix.ui.activeworkout.utils

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.EntertainmentSelection
import com.quamelia.evritix.data.enums.WorkoutPreviewState
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.Screen
import io.reactivex.Single

/**
 * Loads what a workout needs (config, cookie, edu videos) and hands it to the attached
 * StartWorkoutView to play edu videos, explain targets, pick entertainment or start the workout.
 */
interface StartWorkoutUtils {

    /** What follows once the workout data is ready. */
    enum class StartWorkoutStep {
        /**
         * The default next step of preparedGettingStartedVideos.
         */
        WORKOUT,
        /**
         * Shows the entertainment selection next, before the workout itself.
         */
        ENTERTAINMENT_SELECTION
    }

    fun attachView(view: StartWorkoutView, startWatch: Boolean = true)

    fun detachView(view: StartWorkoutView, clear: Boolean = true)

    fun clear()

    fun prepareWeightsContentOrOnboarding(
        contentData: JrnyContentData,
        entertainmentSelectionList: List<EntertainmentSelection>?,
        workoutInProgress: Boolean,
        parentScreen: Screen?,
        workoutPreviewState: WorkoutPreviewState
    )

    /**
     * Unlike prepareWeightsContentOrOnboarding, this lets callers leave out the entertainment
     * list, which then defaults to null.
     */
    fun prepareWeightsContent(
        contentData: JrnyContentData,
        entertainmentSelectionList: List<EntertainmentSelection>? = null,
        workoutInProgress: Boolean,
        parentScreen: Screen?,
        workoutPreviewState: WorkoutPreviewState
    )

    fun startWorkoutDirectly(
        contentData: JrnyContentData,
        workoutInProgress: Boolean,
        entertainmentSelectionList: List<EntertainmentSelection>?,
        parentScreen: Screen?
    )

    /**
     * By default there is no entertainment list, WORKOUT is the next step, and edu videos or
     * target-zone explanations are allowed.
     */
    fun preparedGettingStartedVideos(
        contentData: JrnyContentData,
        workoutInProgress: Boolean,
        parentScreen: Screen?,
        entertainmentSelectionList: List<EntertainmentSelection>? = null,
        nextStep: StartWorkoutStep = StartWorkoutStep.WORKOUT,
        isEduVideoOrTargetZonesExplanationAllowed: Boolean = true
    )

    /**
     * Takes already gathered StartWorkoutData instead of raw content, and the next step must be
     * given because it has no default here.
     */
    fun startWorkoutFor(startWorkoutData: StartWorkoutData, nextStep: StartWorkoutStep)

    /**
     * Only contentData is required: programConfig defaults to null and previewVideo to false.
     */
    fun prepareNonWorkoutVideo(
        contentData: JrnyContentData,
        programConfig: WorkoutProgramConfig? = null,
        previewVideo: Boolean = false
    )

    fun downloadCoachingScriptForContent(contentData: JrnyContentData)

    fun isSafetyKeyRemoved(): Boolean

    /**
     * As a Single, each subscription yields exactly one cookie string or one error.
     */
    fun getCookieSource(): Single<String>

    fun shouldShowConnectButton(): Boolean
}
