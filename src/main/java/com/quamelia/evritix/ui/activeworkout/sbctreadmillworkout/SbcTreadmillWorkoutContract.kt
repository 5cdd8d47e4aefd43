/*
 * Defines the presenter and view interfaces for a treadmill workout screen, each merging several
 * shared workout, audio, tachometer and entertainment contracts. The presenter is bound to this
 * View through BasePresenter<View>. It exposes countdown and Bluetooth error state as LiveData for
 * the view to observe, and takes user and lifecycle events as method calls. The view receives
 * streamed workout data, errors and tooltips, and runs the BYOD instruction animations.
 */
package com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout

import android.content.Context
import android.widget.RelativeLayout

import androidx.lifecycle.LiveData

import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.data.CountdownState
import com.quamelia.evritix.data.FirmwareStuckButtonInfo
import com.quamelia.evritix.managers.BluetoothErrorMessage
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.ui.activeworkout.BaseActiveWorkoutContract
import com.quamelia.evritix.ui.activeworkout.ETWWorkoutMixin
import com.quamelia.evritix.ui.activeworkout.TachometerView
import com.quamelia.evritix.ui.activeworkout.TakeoverWorkoutMixin
import com.quamelia.evritix.ui.activeworkout.WorkoutVideoTachometerContract
import com.quamelia.evritix.ui.contract.CoachingFastForwardContract
import com.quamelia.evritix.ui.entertainmentselection.EntertainmentSelectionContract
import com.quamelia.evritix.ui.presenter.BasePresenter
import com.quamelia.evritix.ui.view.metrics.WorkoutData
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.viewmodel.TachometerViewModel

interface SbcTreadmillWorkoutContract {

    interface Presenter :
        ETWWorkoutMixin.Presenter,
        TakeoverWorkoutMixin,
        BaseActiveWorkoutContract.Presenter,
        AudioPlaybackManager.AudioListener,
        WorkoutVideoTachometerContract.Presenter,
        BasePresenter<View>,
        EntertainmentSelectionContract.ParentPresenter,
        CoachingFastForwardContract.Presenter {


        /**
         * Overrides a context declared in one of the merged parent interfaces, fixing it as a
         * non-null Context.
         */
        override val context: Context
        /**
         * Read-only LiveData, so the view can observe countdown changes but cannot post to them.
         */
        val countdown: LiveData<CountdownState>
        /**
         * The element type is nullable, so observers must accept a null message.
         */
        val bluetoothErrorState: LiveData<BluetoothErrorMessage?>
        val autoInclineEnabled: Boolean
        val isMockControlsVisible: Boolean

        /**
         * Declared var, so implementations must let callers set this flag as well as read it.
         */
        var hasStartUpAnimationStarted: Boolean

        fun configureHal(container: RelativeLayout, permissionsHandler: PermissionsHandlerMixin?)
        /**
         * Defaults to false, so callers that do not force the countdown may omit the argument.
         */
        fun pauseWorkout(isCountDownForced: Boolean = false)
        fun enableAutoIncline(enable: Boolean)
        fun continueEndOfWorkoutAfterError()
        fun cancelNotStartedWorkout()
        fun playStartWorkoutSound()
        fun workoutStarted(): Boolean
        fun autoInclineSupport(): Boolean
        fun autoInclineCapable(): Boolean
        fun onToggleAutoIncline()
        fun trackAction(action: LegacyAnalyticsMgr.ActionType)
        fun configureAutoIncline(needToShowInstruction: Boolean)
        fun startByodTreadmillInstructions(isPhoneLayout: Boolean)
        fun handleOuterTouch(overlayIsVisible: Boolean)
        fun handleInnerTouch(overlayIsVisible: Boolean)
        fun checkIfMusicShouldBlock()
        fun checkIfMusicShouldStop()
        fun stopPlayMusic()
        fun pauseWorkoutToViewEntertainmentOptions()

        /**
         * Takes the ByodInstructions type nested in SbcTreadmillWorkoutPresenter, so this contract
         * refers back to that class.
         */
        fun byodSetShouldShow(byodInstructions: SbcTreadmillWorkoutPresenter.ByodInstructions, show: Boolean)
        fun byodShouldShow(byodInstructions: SbcTreadmillWorkoutPresenter.ByodInstructions): Boolean
        fun setAllByodViewState(visibility: Boolean)
        fun getWorkoutProgramDisplayName(): String

        fun isBXT8Device(): Boolean
    }

    interface View :
        BaseActiveWorkoutContract.View,
        EntertainmentSelectionContract.ParentView,
        TachometerView {

        /**
         * Has an empty default body, so views that do not need the tachometer view model can skip
         * overriding it.
         */
        fun setupWorkout(vm: TachometerViewModel) {}
        fun updateWorkoutDataFromStreamData(workoutData: WorkoutData)
        fun handleTreadmillButtonStuckError(firmwareStuckButtonInfo: FirmwareStuckButtonInfo?)
        fun isWorkoutStarting(): Boolean
        fun stopWorkoutBeforeStarted()
        fun showAutoInclineTooltip(needToShowInstruction: Boolean)
        fun showByodInstructions()
        fun fadeByodConsoleIn()
        fun animateByodInstructionsUp(durationSecs: Int)
        /**
         * shouldSetHeight defaults to true; the result is typed Any, so the contract gives callers
         * no specific return type.
         */
        fun applyByodInstructionVisibility(shouldSetHeight: Boolean = true): Any
        fun updateRadioIcon()
    }
}
