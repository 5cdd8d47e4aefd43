/*
 * Defines the two sides of the MaxTrainer tachometer screen: a View that the presenter drives with
 * arm power, upper-body position images and radio icon updates, and a Presenter that takes
 * touches, tracks actions and runs the workout's start, reset and end steps. Both sides are built
 * mostly from shared contracts and mixins, so they also carry every member those declare. The
 * Presenter is bound to this View through BasePresenter<View>.
 */
package com.quamelia.evritix.ui.activeworkout.maxtrainerworkout

import android.widget.RelativeLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.ui.activeworkout.BaseActiveWorkoutContract
import com.quamelia.evritix.ui.activeworkout.ETWWorkoutMixin
import com.quamelia.evritix.ui.activeworkout.SprintBasedIFAContract
import com.quamelia.evritix.ui.activeworkout.TachometerView
import com.quamelia.evritix.ui.activeworkout.TakeoverWorkoutMixin
import com.quamelia.evritix.ui.activeworkout.WorkoutVideoTachometerContract
import com.quamelia.evritix.ui.contract.CoachingFastForwardContract
import com.quamelia.evritix.ui.contract.TachometerVersionContract
import com.quamelia.evritix.ui.entertainmentselection.EntertainmentSelectionContract
import com.quamelia.evritix.ui.presenter.BasePresenter
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.viewmodel.TachometerViewModel

interface MaxTrainerTachometerContract {

    interface View: TachometerVersionContract.View,
                    EntertainmentSelectionContract.ParentView,
                    BaseActiveWorkoutContract.View,
                    SprintBasedIFAContract.View,
                    TachometerView {

        fun updateUpperBodyPower(armPower: Int)
        /**
         * Takes resource IDs, a drawable for the body figure and a string for the position label,
         * not loaded images or text.
         */
        fun updateUpperBodyPosition(
            @DrawableRes humanFormImageResId: Int,
            @StringRes positionsLabelResId: Int
        )
        fun updateRadioIcon()
        /**
         * Has an empty default body, so a view need not override it unless it sets up from the
         * view model.
         */
        fun setupWorkout(vm: TachometerViewModel) {}
    }

    interface Presenter: TachometerVersionContract.Presenter,
                         EntertainmentSelectionContract.ParentPresenter,
                         TakeoverWorkoutMixin,
                         ETWWorkoutMixin.Presenter,
                         BaseActiveWorkoutContract.Presenter,
                         BasePresenter<View>,
                         WorkoutVideoTachometerContract.Presenter,
                         SprintBasedIFAContract.Presenter,
                         CoachingFastForwardContract.Presenter {

        /**
         * Inner and outer touches are handled apart, and each gets whether the overlay is showing.
         */
        fun handleInnerTouch(overlayIsVisible: Boolean)

        val workoutProgramDisplayName: String

        fun trackAction(action: LegacyAnalyticsMgr.ActionType)

        fun continueEndOfWorkoutAfterError()
        fun clearVideo()

        fun workoutStarted(): Boolean
        /**
         * Nullable and settable, so there may be no recommended config at all.
         */
        var recommendedProgrammingConfig: WorkoutProgramConfig?
        var hasStartUpAnimationStarted: Boolean
        fun playStartWorkoutSound()
        fun resetWorkoutData()
        /**
         * The permissions handler may be passed as null.
         */
        fun configureHal(container: RelativeLayout, permissionsHandler: PermissionsHandlerMixin?)
        fun checkIfMusicShouldStop()
        fun handleOuterTouch(overlayIsVisible: Boolean)

    }
}
