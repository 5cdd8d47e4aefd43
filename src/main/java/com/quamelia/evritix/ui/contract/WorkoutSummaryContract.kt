/*
 * Declares the view and presenter pair for the post-workout summary screen. The view reads the
 * presenter's flags and view models to decide what to show, and the presenter calls back into the
 * view for navigation, errors and the rating modal. Through its parent interfaces the presenter
 * also takes on error handling, the base presenter binding to this View and the favorites
 * presenter contract.
 */
package com.quamelia.evritix.ui.contract

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.RelativeLayout

import com.quamelia.evritix.adapter.detailsTable.DetailsTableItem
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.ui.model.UiRating
import com.quamelia.evritix.ui.presenter.BasePresenter
import com.quamelia.evritix.ui.presenter.FavoritesContract
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.util.errors.GenericErrorUtil
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.viewmodel.CompletedWorkout
import com.quamelia.evritix.viewmodel.VolumeViewModel
import com.quamelia.evritix.viewmodel.WorkoutDetailViewModel

import io.reactivex.Single

interface WorkoutSummaryContract {
    interface View: BaseView {
        fun configureBluetoothIconColor()
        fun navigateJournal()
        fun returnToStartScreen()
        /**
         * Has a default no-op body, so views that never show this message need not override it,
         * and callers may leave out the code.
         */
        fun showErrorMessage(errorCode: String = "" ) = Unit
        /**
         * All three arguments are nullable, so the modal has to cope with an unknown workout and
         * with no earlier ratings.
         */
        fun showRateWorkoutModal(workoutId: String?, workoutRating: UiRating?, intensityRating : UiRating?)
        fun updateRatingButton(rating: UiRating?)
    }

    interface Presenter: GenericErrorUtil,
        BasePresenter<View>,
        FavoritesContract.Presenter {

        val isDiffiultyQuestionShown: Boolean
        val isFavorited: Boolean
        val isGuestMode: Boolean
        val isMusicAuthorized: Boolean
        val isMusicBlocked: Boolean
        val isMusicVisible: Boolean
        val isOffProductWorkout: Boolean
        val loggedInUser: UserDetails?
        val shareBottomText: Int?
        val shouldShowAppReviewPrompt: Boolean
        val shouldShowSharingButton: Boolean
        /**
         * connectedProductId is null with no machine connected; lastConnectedProductId is then the
         * fallback.
         */
        val lastConnectedProductId: ProductId
        val connectedProductId: ProductId?
        val hasConnectedMachine : Boolean
        val volumeViewModel: VolumeViewModel?
        val workoutCompleteViewModel: CompletedWorkout?
        val workoutDetailViewModel: WorkoutDetailViewModel?

        fun clearOldWorkoutId()
        fun configureHal(container: RelativeLayout, permissionsHandler: PermissionsHandlerMixin?)
        fun deleteWorkout(workoutId: String)
        /**
         * The result is nullable, so callers have to handle a missing list as well as an empty
         * one.
         */
        fun getDetailsList(columns: Int): List<DetailsTableItem>?
        fun onContinueClicked()
        fun requestRateWorkoutModal()
        /**
         * The work is wrapped in an RxJava Single, which gives a subscriber either one Uri or an
         * error.
         */
        fun saveImage(image: Bitmap, context: Context): Single<Uri>
        fun setIntensityRating(rating: UiRating)
        fun setWorkoutRating(rating: UiRating)
        fun stopMusic()
        fun submitRatings()
        fun trackStateWorkoutComplete(streamingEntertainmentAnalyticsName: String?)
        fun useMetricDisplayUnits(): Boolean
    }
}
