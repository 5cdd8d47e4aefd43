/*
 * Drives the screen shown after a workout. It reads the workout models held by the workout data
 * service and turns them into flags and lists for the view. It also carries out the screen's
 * actions: deleting the workout, storing and submitting ratings, and writing a share image.
 * attachView sets the view, starts the Bluetooth subscription and formats the start date, and
 * detachView submits ratings, drops the view references, detaches the HAL container and clears
 * subscriptions, so the two must alternate. Ratings stay on the detail view model until
 * submitRatings hands both of them to the repository.
 */
package com.quamelia.evritix.ui.presenter

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.RelativeLayout

import androidx.core.content.FileProvider

import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.detailsTable.DetailsTableItem
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.RateIntensityContext
import com.quamelia.evritix.data.RateWorkoutContext
import com.quamelia.evritix.data.Rating
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.extensions.getJrnyApiErrorCode
import com.quamelia.evritix.managers.BluetoothStateManager
import com.quamelia.evritix.managers.CacheManager
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.content.JrnyContentManager
import com.quamelia.evritix.managers.content.sub.ContentUpdateNotifier
import com.quamelia.evritix.managers.content.sub.FavoritesManager
import com.quamelia.evritix.managers.details.WorkoutDetailsTableConfigurator
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.settings.TimeSettingsService
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.repository.RatingsRepository
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper
import com.quamelia.evritix.service.workoutData.IWorkoutDataService
import com.quamelia.evritix.ui.contract.WorkoutSummaryContract
import com.quamelia.evritix.ui.model.UiRating
import com.quamelia.evritix.ui.paging.workout.history.datasource.WorkoutHistoryDataSourceFactory
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.FileUtil
import com.quamelia.evritix.util.FormattingUtil
import com.quamelia.evritix.util.WorkoutDataUtil
import com.quamelia.evritix.util.errors.GenericErrorUtil
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.viewmodel.CompletedWorkout
import com.quamelia.evritix.viewmodel.VolumeViewModel
import com.quamelia.evritix.viewmodel.WorkoutDetailViewModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import retrofit2.HttpException

import timber.log.Timber

/**
 * Three constructor values override members required by the implemented interfaces, and every
 * GenericErrorUtil member is forwarded to genericErrorUtil through class delegation.
 */
class WorkoutSummaryPresenter(
    private val connectionManager: MachineConnectionWrapper,
    private val bluetoothStateManager: BluetoothStateManager,
    private val halManager: HalManager,
    private val sessionStore: SessionStore,
    private val accessManager: AccessManager,
    private val musicManager: MusicManager,
    private val workoutDataService: IWorkoutDataService,
    private val cacheManager: CacheManager,
    private val dataSourceFactory: WorkoutHistoryDataSourceFactory,
    override val apiWrapper: ApiWrapper,
    private val jrnyContentManager: JrnyContentManager,
    override val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val timeSettingsService: TimeSettingsService,
    private val interactionListenerManager: InteractionListenerManager,
    override val contentUpdateNotifier: ContentUpdateNotifier,
    private val workoutDetailsTableConfigurator: WorkoutDetailsTableConfigurator,
    private val workoutService: WorkoutServiceWrapper,
    private val ratingsRepository: RatingsRepository,
    private val genericErrorUtil: GenericErrorUtil,
    private val buildUtils: BuildUtils
) : WorkoutSummaryContract.Presenter, GenericErrorUtil by genericErrorUtil {

    /**
     * Null outside attachView/detachView; every use goes through a safe call, so callbacks that
     * arrive after detach do nothing.
     */
    var view: WorkoutSummaryContract.View? = null
    /**
     * The content manager doubles as the favorites manager, so favorites and isFavorited read the
     * same content store.
     */
    override val favoritesManager: FavoritesManager = jrnyContentManager
    /**
     * These getters query the data service on every access instead of caching, so they follow
     * whatever workout the service currently holds and can be null.
     */
    override val workoutCompleteViewModel: CompletedWorkout?
        get() = workoutDataService.workoutCompleteViewModel
    override val workoutDetailViewModel: WorkoutDetailViewModel?
        get() = workoutDataService.workoutDetailViewModel
    override val volumeViewModel: VolumeViewModel?
        get() = workoutDataService.volumeViewModel
    override val hasConnectedMachine: Boolean
        get() = connectionManager.isMachineConnected()
    override val shouldShowAppReviewPrompt: Boolean
        get() = workoutCompleteViewModel?.showAppReviewPrompt ?: false
    override val shouldShowSharingButton: Boolean
        get() = false
    override val isGuestMode: Boolean
        get() = sessionStore.isGuestSession
    override val isOffProductWorkout: Boolean
        get() = workoutDetailViewModel?.isOffProductWorkout ?: false
    override val isDiffiultyQuestionShown: Boolean
        get() = false
    /**
     * Set by attachView only when the view also implements FavoritesContract.View, and cleared in
     * detachView.
     */
    override var favoriteHostingView: FavoritesContract.View? = null
        set(value) {
            field = value
        }
    override val supportsExternalLinks: Boolean
        get() = genericErrorUtil.supportsExternalLinks
    /**
     * Kept apart from compositeDisposable; detachView clears only the private one.
     */
    override var favoritesCompositeDisposable = CompositeDisposable()

    /**
     * Holds the delete and Bluetooth subscriptions; clear() stops them on detach but leaves the
     * container usable for the next attach.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Detaches any earlier container before attaching this one in the app bar position; detachView
     * removes both the container and the permissions handler.
     */
    override fun configureHal(container: RelativeLayout, permissionsHandler: PermissionsHandlerMixin?) {
        halManager.detachContainer()
        halManager.attachContainer(container, HalPosition.APPBAR)
        halManager.permissionsHandler = permissionsHandler
    }

    /**
     * Converts the stored product ID string for this device to a ProductId through
     * productIdStringToType.
     */
    override val lastConnectedProductId: ProductId
        get() = connectionManager.lastConnectedProductIdForCurrentDevice().let { ProductId.productIdStringToType(it) }

    override val loggedInUser: UserDetails?
        get() = sessionStore.currentUserDetails

    // Music controls are shown only when the workout content doesn't bring its own music
    // A null hasMusic counts as no built-in music, so controls stay visible when content data
    // is missing.
    override val isMusicVisible: Boolean
        get() = isMusicAuthorized && !isMusicBlocked && workoutDetailViewModel?.primaryContentData?.hasMusic != true

    override val isMusicAuthorized: Boolean
        get() = accessManager.hasMusicAccess

    override val isMusicBlocked: Boolean
        get() = musicManager.isBlocked()

    /**
     * Unblocking with stopMusic set lifts the block and stops playback together.
     */
    override fun stopMusic() {
        musicManager.unblock(stopMusic = true)
    }

    /**
     * Wraps the blocking file write in a Single that does no thread switching, so the write runs
     * on whatever scheduler the caller subscribes on; a null URI from save becomes an error.
     */
    override fun saveImage(image: Bitmap, context: Context): Single<Uri> {
        return Single.create { emitter ->
            val uri = save(image, context)
            if (uri != null) {
                emitter.onSuccess(uri)
                return@create
            }

            emitter.onError(Exception("Uri is null. Skipping sharing workout image"))
        }
    }

    /**
     * Always writes the same file name under cacheDir/images, so each call overwrites the previous
     * share image.
     */
    private fun save(image: Bitmap, context: Context): Uri? {
        val cachePath = File(context.cacheDir, "images")

        return try {
            // An existing directory is fine here; if the directory can't be created, opening the
            // stream fails with an IOException that the catch below turns into null.
            cachePath.mkdirs()
            FileOutputStream("$cachePath/shared_image.png").use { fileOutputStream ->
                image.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
            }

            val file = File(cachePath, "shared_image.png")
            // FileProvider exposes the file as a content URI under the authority from FileUtil.
            // Only IOException is caught, so any other exception escapes to the Single and arrives
            // as its error.
            return FileProvider.getUriForFile(context, FileUtil.sharingFileAuthority(), file)

        } catch (e: IOException) {
            Timber.d("IOException while trying to write file for sharing: %s", e.localizedMessage)
            null
        }
    }

    override val connectedProductId: ProductId?
        get() = connectionManager.connectedMachine?.productId

    override fun useMetricDisplayUnits(): Boolean {
        return sessionStore.isUsingMetricsUnits
    }

    /**
     * Removes the video, video ID and route from the held workout details so later reads don't
     * pick them up; it does nothing if the model or its details are missing.
     */
    override fun clearOldWorkoutId() {
        workoutDetailViewModel?.workoutDetails?.video = null
        workoutDetailViewModel?.workoutDetails?.videoId = null
        workoutDetailViewModel?.workoutDetails?.etwRoute = null
    }

    // Null when no machine is connected or its modality has no message. Upright and
    // recumbent bikes share one message.
    override val shareBottomText: Int?
        get() = when(connectionManager.connectedMachine?.productId?.modality) {
            MipModality.TREADMILL -> R.string.share_treadmill_workout_message
            MipModality.MAX_TRAINER -> R.string.share_maxtrainer_workout_message
            MipModality.BIKE -> R.string.share_bike_workout_message
            MipModality.UPRIGHT_BIKE,
            MipModality.RECUMBENT_BIKE -> R.string.share_schwinn_bike_workout_message
            MipModality.ELLIPTICAL -> R.string.share_elliptical_workout_message
            else -> null
        }

    /**
     * On success it clears the user workout, goals and recommendation caches, tells the paged
     * history the item was removed and forces a recommendations refresh. doFinally runs after
     * success and failure alike, so the spinner hides and the view returns to the start screen
     * even when the delete failed.
     */
    override fun deleteWorkout(workoutId: String) {
        view?.showSpinner()
        apiWrapper.deleteWorkout(workoutId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                cacheManager.clearUserWorkoutCache()
                cacheManager.clearUserGoalsCache()
                cacheManager.clearRecommendedCaches()

                dataSourceFactory.invalidateCurrentDataSourceAsItemRemoved(workoutId)
                jrnyContentManager.refreshRecommendations(true)
            }
            .doOnError { throwable ->
                (throwable as? HttpException)?.getJrnyApiErrorCode()?.let { apiErrorCode ->
                    view?.showErrorMessage(apiErrorCode)
                    // Returning here skips the generic message below, so each failure shows
                    // exactly one message and is logged once.
                    logError(throwable, "deleteWorkout")
                    return@doOnError
                }

                view?.showErrorMessage()
                logError(throwable, "deleteWorkout")
            }
            .doFinally {
                view?.hideSpinner()
                view?.returnToStartScreen()
            }.subscribe().addTo(compositeDisposable)
    }

    /**
     * Nothing is tracked without a detail model or primary content. The route title is sent only
     * when the main content isn't itself ETW and a route exists, for example a regular class
     * played with a scenic route.
     */
    override fun trackStateWorkoutComplete(streamingEntertainmentAnalyticsName: String?) {
        workoutDetailViewModel?.let { workoutDetailViewModel ->
            val primaryContentData = workoutDetailViewModel.primaryContentData
            val etwRoute = workoutDetailViewModel.workoutDetails.etwRoute
            // A null primaryContentData still passes this check, since isEtw() != true is true for
            // null.
            val titleForAnalytics = if(primaryContentData?.isEtw() != true && etwRoute != null) {
                etwRoute.title
            } else {
                null
            }

            // The workout ID is built from the summary when one exists and is otherwise passed as
            // null.
            val userWorkoutId = workoutDetailViewModel.workoutSummary?.let { WorkoutDataUtil.buildUserWorkoutId(it) }
            primaryContentData?.let {
                legacyAnalyticsMgr.trackStateWorkoutComplete(
                    contentData = it,
                    workoutId = userWorkoutId,
                    workoutElapsedTimeInSec = workoutDetailViewModel.workoutElapsedTimeInSec,
                    etwEntertainmentName = titleForAnalytics,
                    streamingProviderName = streamingEntertainmentAnalyticsName
                )
            }
        }
    }

    /**
     * Returns an empty list when no detail model exists; the column count goes straight to the
     * configurator.
     */
    override fun getDetailsList(columns: Int): List<DetailsTableItem> {
        return this.workoutDetailViewModel?.let { workoutDetailViewModel ->
            workoutDetailsTableConfigurator.generateListForSummary(workoutDetailViewModel, columns)
        } ?: listOf()
    }

    /**
     * Ratings are submitted before teardown. onContinueClicked also calls submitRatings, so if
     * detachView follows it, the same ratings reach the repository twice. This also resets the
     * service's workout-completing flag.
     */
    override fun detachView(view: WorkoutSummaryContract.View) {
        submitRatings()

        this.view = null
        favoriteHostingView = null
        halManager.detachContainer()
        halManager.permissionsHandler = null
        compositeDisposable.clear()
        workoutService.isWorkoutCompleting = false
    }

    /**
     * The view is stored before the Bluetooth subscription starts, so the first emission can
     * already reach it. Each attach reformats the start date with the current time setting and
     * refreshes the rating button.
     */
    override fun attachView(view: WorkoutSummaryContract.View) {
        this.view = view
        if (view is FavoritesContract.View) this.favoriteHostingView = view

        observeBluetoothStateChange()
        configureUserInteractionListener(view, interactionListenerManager)

        workoutDetailViewModel?.let { workoutDetailViewModel ->
            workoutDetailViewModel.formattedStartDateTime = FormattingUtil.formatWorkoutHistoryDetailDate(
                workoutDetailViewModel.workoutDetails.startDateTime, timeSettingsService.timeFormat
            )

            view.updateRatingButton(workoutDetailViewModel.rating?.uiRating)
        }
    }

    /**
     * Each call adds a new subscription to compositeDisposable. Only detachView clears them, so
     * attaching twice without a detach would leave two subscriptions running.
     */
    private fun observeBluetoothStateChange() {
        bluetoothStateManager.bluetoothStateChanged
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                view?.configureBluetoothIconColor()
            }
            .subscribe()
            .addTo(compositeDisposable)
    }

    /**
     * The rating is kept on the detail model only as a WorkoutContentRating and isn't saved until
     * submitRatings runs; the button refreshes even when no model exists.
     */
    override fun setWorkoutRating(rating: UiRating) {
        workoutDataService.workoutDetailViewModel?.let { workoutDetailViewModel ->
            workoutDetailViewModel.rating = rating?.let {
                Rating.WorkoutContentRating.fromUiRating(it)
            }
        }

        view?.updateRatingButton(rating)
    }

    /**
     * Unlike setWorkoutRating, this doesn't update any view element.
     */
    override fun setIntensityRating(rating: UiRating) {
        workoutDataService.workoutDetailViewModel?.let { workoutDetailViewModel ->
            workoutDetailViewModel.intensityRating = rating?.let {
                Rating.WorkoutContentRating.fromUiRating(it)
            }
        }
    }

    /**
     * Both contexts are built even without a detail model, with null ID, content and rating, and
     * the repository receives them either way.
     */
    override fun submitRatings() {
        val workoutRatingContext = RateWorkoutContext(
            workoutId = workoutDataService.workoutDetailViewModel?.workoutId,
            content = workoutDataService.workoutDetailViewModel?.primaryContentData,
            rating = workoutDataService.workoutDetailViewModel?.rating
        )
        ratingsRepository.saveWorkoutRating(workoutRatingContext)

        val intensityRatingContext = RateIntensityContext(
            workoutId = workoutDataService.workoutDetailViewModel?.workoutId,
            rating = workoutDataService.workoutDetailViewModel?.intensityRating
        )
        ratingsRepository.saveIntensityRating(intensityRatingContext)
    }

    /**
     * Passes the current ratings so the modal opens with them selected; nothing happens without a
     * detail model.
     */
    override fun requestRateWorkoutModal() {
        workoutDataService.workoutDetailViewModel?.let {
            val workoutId = it.workoutId
            view?.showRateWorkoutModal(
                workoutId,
                it.rating?.uiRating,
                it.intensityRating?.uiRating
            )
        }
    }

    /**
     * A missing or blank jrnyId, or content not found by the manager, counts as not favorited.
     */
    override val isFavorited: Boolean
        get() = workoutDetailViewModel?.primaryContentData?.jrnyId?.takeIf { !it.isNullOrBlank() }?.let { jrnyId ->
            jrnyContentManager.getContentById(jrnyId, false)?.isFavorited() ?: false
        } ?: false

    /**
     * Music is stopped and ratings saved before navigating, so both happen while the presenter is
     * still attached.
     */
    override fun onContinueClicked() {
        stopMusic()
        submitRatings()
        view?.navigateJournal()
    }
}
