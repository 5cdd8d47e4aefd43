/*
 * Holds the workout start data for a targets explanation screen, starts the IFA program's
 * getting-started videos, and resumes music when the user picked it. Call initData before startIFA
 * or playUserSelection, because both read data.value. postValue applies its value later on the
 * main thread, so right after initData the value may still be null. In that case parentScreen is
 * null and playUserSelection does nothing.
 */
package com.quamelia.evritix.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.EntertainmentSelection
import com.quamelia.evritix.data.enums.WorkoutPreviewState
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.content.JrnyContentManager
import com.quamelia.evritix.managers.content.common.JrnyContentCategory
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutData
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutUtils
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutView
import com.quamelia.evritix.util.errors.GenericErrorUtil
import io.reactivex.Single
import javax.inject.Inject

/**
 * Implements StartWorkoutUtils and GenericErrorUtil by forwarding to the injected instances, so
 * their members can be called directly on this ViewModel.
 */
class TargetsExplanationViewModel @Inject constructor(
    private val musicManager: MusicManager,
    private val jrnyContentManager: JrnyContentManager,
    private val startWorkoutUtils: StartWorkoutUtils,
    private val genericErrorUtil: GenericErrorUtil
) : ViewModel(), StartWorkoutUtils by startWorkoutUtils, GenericErrorUtil by genericErrorUtil {

    private val _data = MutableLiveData<StartWorkoutData>()
    val data: LiveData<StartWorkoutData> = _data

    fun initData(startWorkoutData: StartWorkoutData) {
        _data.postValue(startWorkoutData)
    }

    // Finds the IFA program and starts its getting-started videos
    fun startIFA() {
        // Only the first program whose isIfa() returns true is used. If no program matches, the
        // let block is skipped and nothing starts.
        jrnyContentManager.getTabContent(JrnyContentCategory.PROGRAMS)
            .getContent().find { it.isIfa() }
            ?.let { ifa ->
                if (ifa.hasVirtualCoach) {
                    downloadCoachingScriptForContent(ifa)
                }

                if (ifa.content.difficulty == null) {
                    // Sets a default difficulty on the found item itself when it has none.
                    ifa.content.difficulty = "RECOMMENDED"
                }

                // Music is blocked and paused before the videos start, and checkStateAndPlay
                // respects this block later.
                musicManager.blockAndPause()

                preparedGettingStartedVideos(
                    contentData = ifa,
                    workoutInProgress = false,
                    parentScreen = _data.value?.parentScreen,
                    entertainmentSelectionList = null,
                    isEduVideoOrTargetZonesExplanationAllowed = false
                )
            }
    }

    fun playUserSelection() {
        val userSelection = data.value
        // Calls checkStateAndPlay once for each Music entry, so two Music entries call play()
        // twice. A null data value or a null list does nothing.
        userSelection?.entertainmentSelectionList?.forEach { selection ->
            if (selection is EntertainmentSelection.Music) {
                checkStateAndPlay()
            }
        }
    }

    private fun checkStateAndPlay() {
        // Playback is skipped while the manager is blocked, for example after startIFA, and also
        // when musicPlayer is null.
        if (!musicManager.isBlocked()) {
            musicManager.musicPlayer?.play()
        }
    }
}
