/*
 * Shared base for end-of-workout summary screens: subclasses supply the button views and a
 * presenter, and onViewCreated wires each button to presenter calls once the view exists. Clicks
 * on continue, rate, delete and favorite are forwarded to the presenter, while the contract
 * methods overridden here turn results into UI, such as the rating button, the rating modal, the
 * journal or the start screen. Sharing draws shareContentView plus a generated footer into a
 * bitmap, saves it through the presenter off the main thread, and hands the returned Uri to a
 * system chooser. The favorite animation helper is created while the buttons are set up and is
 * re-synced from presenter.isFavorited on every resume.
 */
package com.quamelia.evritix.ui.view.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.quamelia.evritix.R
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.extensions.setThrottleClickListener
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.ui.contract.WorkoutSummaryContract
import com.quamelia.evritix.ui.model.UiRating
import com.quamelia.evritix.ui.presenter.FavoritesContract
import com.quamelia.evritix.ui.view.components.FavoriteButtonAnimationView
import com.quamelia.evritix.ui.view.components.LightBlueFavoriteIconAnimationProvider
import com.quamelia.evritix.ui.view.components.RateWorkoutButton
import com.quamelia.evritix.ui.view.modal.DeleteWorkoutModalFragment
import com.quamelia.evritix.ui.view.modal.RateWorkoutModalFragment
import com.quamelia.evritix.util.ShareUtil
import com.quamelia.evritix.util.ThrottleDelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import timber.log.Timber

abstract class BaseSummaryFragment: BaseFragment(), WorkoutSummaryContract.View, FavoritesContract.View{

    // Abstract

    abstract val continueButton: View?
    abstract val deleteButton: View?
    abstract val favoriteButtonLayout : View?
    abstract val favoriteAnimationView: LottieAnimationView?
    abstract val shareButton: View?
    abstract val shareContentView: View
    abstract val rateWorkoutButton: RateWorkoutButton?
    abstract val presenter: WorkoutSummaryContract.Presenter

    // Private

    private var favoriteButtonAnimationView: FavoriteButtonAnimationView? = null

    // Functions

    override fun configureBluetoothIconColor() {
        // Summary screens leave the bluetooth icon color unchanged
    }

    override fun showErrorMessage(message: String) {
        // The qualified super call picks the WorkoutSummaryContract.View version rather than any
        // other inherited one.
        super<WorkoutSummaryContract.View>.showErrorMessage(message)
    }

    override fun returnToStartScreen() {
        // Music is stopped before the workout fragment closes, so playback does not continue past
        // the summary.
        presenter.stopMusic()
        baseActivity?.closeActiveWorkoutFragment()
    }

    override fun updateRatingButton(rating: UiRating?) {
        rateWorkoutButton?.setRating(rating)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The delete listener is set before checkForGuestMode hides that button, and the favorite
        // button applies its own guest check.
        configureContinueButton()
        configureFavoriteButton()
        configureRateButton()
        configureShareButton()
        configureDeleteButton()
        checkForGuestMode()
    }

    private fun configureContinueButton() {
        continueButton?.onClick {
            presenter.onContinueClicked()
        }
    }

    override fun navigateJournal() {
        baseActivity?.updateAppBar()
        baseActivity?.navigateJournal()
        // The journal opens in every case; the no-connection modal is added on top when the check
        // is false or when there is no activity (null), because only a true result skips it.
        if ((baseActivity?.isNetworkAvailable()) != true) {
            baseActivity?.showNoConnection2Modal(null)
        }
    }

    override fun showRateWorkoutModal(workoutId: String?, workoutRating: UiRating?, intensityRating: UiRating?) {
        baseActivity?.displayAlertView(RateWorkoutModalFragment.newInstance(workoutRating, intensityRating, presenter.isDiffiultyQuestionShown))
        // The listener sits on the activity's fragment manager under the key "rating" and is bound
        // to viewLifecycleOwner, so it is dropped when this view is destroyed; each rating missing
        // from the bundle is skipped.
        baseActivity?.supportFragmentManager?.setFragmentResultListener("rating", viewLifecycleOwner) { _, bundle ->
            RateWorkoutModalFragment.extractWorkoutRating(bundle)?.let { rating ->
                presenter.setWorkoutRating(rating)
            }
            RateWorkoutModalFragment.extractIntensityRating(bundle)?.let { rating ->
                presenter.setIntensityRating(rating)
            }
        }

    }

    private fun configureDeleteButton() {
        deleteButton?.setOnClickListener {
            // With no workout id the click does nothing, and a null modal from newInstance is
            // never shown.
            DeleteWorkoutModalFragment.newInstance(presenter.workoutDetailViewModel?.workoutId ?: return@setOnClickListener)?.apply {
                // The delete reaches the presenter only when the modal reports a non-null id.
                deleteListener = { deletedWorkoutId ->
                    deletedWorkoutId?.let { this@BaseSummaryFragment.presenter.deleteWorkout(it) }
                }
                this@BaseSummaryFragment.baseActivity?.displayAlertView(this)
            }
        }
    }

    private fun configureRateButton() {
        rateWorkoutButton?.onClick {
            presenter.requestRateWorkoutModal()
        }
    }

    private fun configureShareButton() {
        val programId: WorkoutProgramId? = presenter.workoutDetailViewModel?.programId
        // The block below can override this result: for example, with sharing enabled, an
        // on-product workout and known calories, the button is shown whatever the program id.
        if(programId == WorkoutProgramId.NLS_WEIGHTS_MANUAL
                && presenter.shouldShowSharingButton
        ) {
            shareButton?.show()
        } else {
            shareButton?.hide(shouldRemove = true)
        }
        val totalCalories = presenter.workoutDetailViewModel?.totalCalories
        if (presenter.shouldShowSharingButton && !presenter.isOffProductWorkout) {
                // The calorie value fills the share text, so without it the button stays hidden.
                if (totalCalories == null) {
                    shareButton?.hide()
                    Timber.w("Share button failed to display, totalCalories:" + totalCalories)
                } else {
                    shareButton?.show()
                    shareButton?.setThrottleClickListener(ThrottleDelay.LONG) {
                        // The click quietly does nothing when the fragment is detached or the
                        // presenter has no footer text resource.
                        val activityContext = context ?: return@setThrottleClickListener
                        val sharingText: Int = presenter.shareBottomText ?: return@setThrottleClickListener
                        val defaultView = ShareUtil.generateBottomView(activityContext,
                                getString(sharingText))
                        // The shared image is the summary content with the generated footer view
                        // added.
                        val bitmap = ShareUtil.loadBitmapFromView(shareContentView, defaultView, activityContext)

                        // Saving runs on the IO scheduler and the result returns on the main
                        // thread; the isAdded check keeps shareImage from touching resources after
                        // the fragment is detached.
                        presenter.saveImage(bitmap, activityContext)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(
                                        onError = {
                                            Timber.e(it)
                                        },
                                        onSuccess = {
                                            if (isAdded) {
                                                shareImage(it, totalCalories)
                                            }
                                        }
                                )
                    }
                }
        } else {
            shareButton?.hide()
        }
    }

    private fun hideFavoriteButton() {
        favoriteButtonLayout?.visibility = View.GONE
    }

    private fun checkForGuestMode() {
        if(presenter.isGuestMode) {
            deleteButton?.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reading the presenter on resume shows a favorite state that was changed while this
        // screen was in the background.
        favoriteButtonAnimationView?.setState(presenter.isFavorited)
    }

    protected open fun configureFavoriteButton() {
        // Hiding here does not return, so the setup below still runs but leaves the layout gone.
        if (presenter.isGuestMode) {
            hideFavoriteButton()
        }
        presenter.workoutDetailViewModel?.primaryContentData?.let { content ->
            val favoriteButtonContainer = favoriteButtonLayout
            val animationView = favoriteAnimationView
            if (favoriteButtonContainer != null && animationView != null) {
                favoriteButtonAnimationView = FavoriteButtonAnimationView(WeakReference(animationView), false, LightBlueFavoriteIconAnimationProvider).apply {
                    setState(presenter.isFavorited)
                }
                favoriteButtonContainer.setOnClickListener {
                    favoriteButtonAnimationView?.toggleState()
                }
                // Only a non-null result from attaching the observer keeps the button; missing
                // content, missing views or a null result all reach the hide below.
                if (favoriteButtonAnimationView?.attachFavoriteStateObserver(content, WeakReference(this)) != null) {
                    return
                }
            }
        }
        hideFavoriteButton()
        Timber.d("End of workout missing valid primaryContentData to allow favoriting")
    }

    private fun shareImage(uri: Uri, totalCalories: String?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.type = "image/png"
        // The image stream is attached only while a context is present.
        if (context != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        }
        // The body text depends on the modality: for TREADMILL with totalCalories "450",
        // share_treadmill_workout_body is formatted with "450" and the treadmill message; other
        // modalities send only the subject and image.
        when (presenter.workoutDetailViewModel?.modality) {
            MipModality.MAX_TRAINER -> {
                shareIntent.putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.share_body,
                    totalCalories, resources.getString(R.string.share_message)))
            }
            MipModality.TREADMILL -> {
                shareIntent.putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.share_treadmill_workout_body,
                    totalCalories, resources.getString(R.string.share_treadmill_message)))
            }
            MipModality.BIKE -> {
                shareIntent.putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.share_bike_workout_body,
                    totalCalories, resources.getString(R.string.share_bike_message)))
            }
            else -> {
                Timber.d("Modality: ${presenter.workoutDetailViewModel?.modality}")
            }
        }
        // The launch goes through baseActivity, so nothing starts when there is no activity.
        baseActivity?.startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.share_via)))
    }
}
