/*
 * Declares how a parent screen opens an entertainment selection modal, what that modal's view
 * offers, and what a parent presenter has to supply. The parent view's default opener shows the
 * modal through the given activity. The parent presenter's default factory builds a tachometer
 * view model from the program config and the product id of the machine its connection manager
 * reports.
 */
package com.quamelia.evritix.ui.entertainmentselection

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.ui.activeworkout.ContentHolderMixin
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutView
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.activity.BaseActivity
import com.quamelia.evritix.viewmodel.TachometerViewModel

interface EntertainmentSelectionContract {
    interface ParentView: BaseView {
        /**
         * Returns true whenever contentData is non-null, even if baseActivity is null and the safe
         * call shows nothing. With null contentData it shows nothing and returns false.
         */
        fun onEntertainmentRequested(contentData: JrnyContentData?, baseActivity: BaseActivity?, parentScreen: LegacyAnalyticsMgr.Screen, playAudioDingOnDismiss: Boolean, workoutInProgress: Boolean, resumeView: ContentHolderMixin.View): Boolean {
            return if (contentData != null) {
                baseActivity?.displayModalView(EntertainmentSelectionFragment.newInstance(contentData, workoutInProgress, resumeView),"EntertainmentSelectionFragmentTag")
                true
            } else {
                false
            }

        }

        /**
         * The default does nothing, so parents with no modal to close can skip it.
         */
        fun dismissEntertainmentSelectionModal() = Unit
    }

    interface View: BaseView, StartWorkoutView {
        fun onStartClicked()
    }

    interface ParentPresenter {
        var parentView: ParentView?

        fun playEntertainmentSnippet()
        /**
         * Uses the connectionManager declared below. The product id is passed as null when
         * connectedMachine is null, and jrnyContentData is null when omitted.
         */
        fun createTachometerViewModel(programConfig: WorkoutProgramConfig?, jrnyContentData: JrnyContentData? = null) =
                TachometerViewModel(
                        programConfig,
                        connectionManager.connectedMachine?.productId,
                        jrnyContentData)

        val accessManager: AccessManager
        val connectionManager: MachineConnectionWrapper
        val settingsManager: SettingsManager
        val isUpperBodyWorkout: Boolean
        val isVideoWorkout: Boolean
        val isEtwWorkout: Boolean
        val isWorkoutFitnessAssessment: Boolean
    }
}
