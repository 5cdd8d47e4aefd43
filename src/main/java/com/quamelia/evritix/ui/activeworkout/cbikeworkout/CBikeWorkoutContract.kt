/*
 * Declares the paired View and Presenter interfaces for the CBike active workout screen, so each
 * side depends only on the other's interface. View combines the base active-workout view with
 * entertainment selection, sprint-based IFA and tachometer display, and adds an auto-resistance
 * tooltip. Presenter is typed through BasePresenter to this View and also receives audio playback
 * callbacks, so one implementation carries workout control, auto-resistance, audio and analytics
 * duties together.
 */
package com.quamelia.evritix.ui.activeworkout.cbikeworkout

import android.content.Context
import android.widget.RelativeLayout
import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.ui.activeworkout.BaseActiveWorkoutContract
import com.quamelia.evritix.ui.activeworkout.ETWWorkoutMixin
import com.quamelia.evritix.ui.activeworkout.SprintBasedIFAContract
import com.quamelia.evritix.ui.activeworkout.TachometerView
import com.quamelia.evritix.ui.activeworkout.TakeoverWorkoutMixin
import com.quamelia.evritix.ui.activeworkout.WorkoutVideoTachometerContract
import com.quamelia.evritix.ui.contract.CoachingFastForwardContract
import com.quamelia.evritix.ui.entertainmentselection.EntertainmentSelectionContract
import com.quamelia.evritix.ui.presenter.BasePresenter
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.viewmodel.TachometerViewModel

interface CBikeWorkoutContract {

    interface View : BaseActiveWorkoutContract.View, EntertainmentSelectionContract.ParentView,
        SprintBasedIFAContract.View, TachometerView {

        fun showAutoResistanceTooltip(needToShowInstruction: Boolean)

        /**
         * Has an empty default body, so implementers may ignore the tachometer view model without
         * overriding it.
         */
        fun setupWorkout(vm: TachometerViewModel){}
    }

    interface Presenter : BaseActiveWorkoutContract.Presenter, AudioPlaybackManager.AudioListener,
        BasePresenter<CBikeWorkoutContract.View>, WorkoutVideoTachometerContract.Presenter,
        EntertainmentSelectionContract.ParentPresenter, ETWWorkoutMixin.Presenter,
        TakeoverWorkoutMixin, SprintBasedIFAContract.Presenter, CoachingFastForwardContract.Presenter {

        fun updateTiltCounter(tilt: Int)

        fun resetWorkoutData()

        /**
         * The permissions handler is nullable, so implementations must cope with being called
         * without one.
         */
        fun configureHal(container: RelativeLayout, permissionsHandler: PermissionsHandlerMixin?)

        fun handleInnerTouch(overlayIsVisible: Boolean)

        fun handleOuterTouch(overlayIsVisible: Boolean)

        fun trackAction(action: LegacyAnalyticsMgr.ActionType)

        fun workoutStarted(): Boolean

        /**
         * Redeclares an inherited context property as an override, pinning its type to a non-null
         * Context.
         */
        override val context: Context

        fun configureAutoResistance(needToShowInstruction: Boolean)

        /**
         * Nullable, so callers must handle the case where no recommended program config has been
         * set.
         */
        var recommendedProgrammingConfig: WorkoutProgramConfig?

        fun playStartWorkoutSound()

        fun continueEndOfWorkoutAfterError()

        fun checkIfMusicShouldStop()

        fun getWorkoutProgramDisplayName(): String

        fun enableAutoResistance(enable: Boolean)

        fun autoResistanceSupport(): Boolean

        fun onToggleAutoResistance()

        var autoResistanceEnabled: Boolean

        var hasStartUpAnimationStarted: Boolean
    }
}
