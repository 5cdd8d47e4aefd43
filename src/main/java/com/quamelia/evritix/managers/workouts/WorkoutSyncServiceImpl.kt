/*
 * Uploads locally stored workout summaries to the server one at a time and tells listeners each
 * summary's sync state. A pass starts in syncAll, which is also run when the network comes online
 * with no workout running. The pass takes the logged-in user's first pending summary and does one
 * of three things: deletes it locally (guest, too short or no activity), posts it with
 * exponential-backoff retries, or marks it Pending when offline. After a post ends, onCompleted
 * moves on to the next pending summary, and the shared active flag is cleared only where the pass
 * ends. syncOne runs the same checks for one summary, using the caller's callbacks and no retry
 * policy.
 */
package com.quamelia.evritix.managers.workouts

import android.content.Context

import com.github.davidmoten.rx2.RetryWhen
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.PreservedWorkoutAnalyticsSummary
import com.quamelia.evritix.data.WorkoutId
import com.quamelia.evritix.data.WorkoutSummary
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.managers.AssetManagerBroadcastManager
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.content.JrnyContentManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.service.user.KeycloakUserServiceImpl
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper
import com.quamelia.evritix.ui.paging.workout.history.datasource.WorkoutHistoryDataSourceFactory
import com.quamelia.evritix.util.WorkoutDataUtil
import com.quamelia.evritix.util.orDefault

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.tracker.JrnyEventTracker

import retrofit2.HttpException

import timber.log.Timber

/**
 * Takes two WorkoutServiceWrapper instances, and a workout in either one blocks syncing.
 * connectionManager is used only in init to register a listener and is not kept.
 */
class WorkoutSyncServiceImpl(
	private val context: Context,
	private val apiWrapper: ApiWrapper,
	private val sessionStore: SessionStore,
	private val workoutService: WorkoutServiceWrapper,
	private val networkStateManager: NetworkStateManager,
	private val jrnyContentManager: JrnyContentManager,
	private val workoutSummaryRepository: WorkoutSummaryRepository,
	private val assetManagerBroadcastManager: AssetManagerBroadcastManager,
	private val workoutHistoryDataSourceFactory: WorkoutHistoryDataSourceFactory,
	private val jrnyEventTracker: JrnyEventTracker,
	connectionManager: MachineConnectionWrapper,
	private val weightsWorkoutService: WorkoutServiceWrapper
) : SyncWorkoutsService {

	/**
	 * Holds the state listeners. Because it is copy-on-write, subscribe and unsubscribe can run on
	 * other threads while notify is iterating.
	 */
	private val onWorkoutSyncListeners = CopyOnWriteArrayList<SyncWorkoutsService.OnWorkoutSyncStateListener>()
	private val disposable = CompositeDisposable()
	/**
	 * Set true by syncAll when a pass starts. It is cleared by every early exit of doSyncLatest,
	 * by its final onCompleted, or by the catch in safeSyncLatest.
	 */
	private val active = AtomicBoolean()

	override fun subscribe(listener: SyncWorkoutsService.OnWorkoutSyncStateListener) {
		onWorkoutSyncListeners.add(listener)
	}

	override fun unsubscribe(listener: SyncWorkoutsService.OnWorkoutSyncStateListener) {
		onWorkoutSyncListeners.remove(listener)
	}

	private fun notify(workoutSummaryId: String, state: SyncWorkoutsService.WorkoutSyncState) {
		// Iterates a snapshot list, so a listener that unsubscribes during its callback does not
		// change this round of calls.
		onWorkoutSyncListeners.toList().forEach {
			it.onWorkoutStateChanged(workoutSummaryId, state)
		}
	}

	/**
	 * Deletes the local summary file and reports Completed. This runs after a successful post,
	 * after a 400 response, and for guest, too-short or no-activity workouts.
	 */
	internal fun removeWorkout(workoutSummaryId: String) {
		workoutSummaryRepository.deleteWorkoutSummaryFile(sessionStore.loggedInUserEmailOrEmpty, workoutSummaryId)
		notify(workoutSummaryId, SyncWorkoutsService.WorkoutSyncState.Completed)
	}

	init {
		this.networkStateManager.addNetworkStateListeners(object : NetworkStateManager.OnNetworkConnectionChangedListener {
			override fun onNetworkConnectionChanged(mipNetworkStatus: MipNetworkStatus?) {
				when {
					// Only ONLINE triggers a pass, and only this check looks at workoutService
					// alone. A null or other status does nothing, and doSyncLatest checks both
					// services again.
					mipNetworkStatus == MipNetworkStatus.ONLINE && !workoutService.isWorkoutActive -> this@WorkoutSyncServiceImpl.syncAll()
					else -> Unit
				}
			}
		})

		// Tracks the save-completed event for a workout pulled from the machine, with
		// isOfflineWorkout true. The event is sent only when a preserved analytics summary exists,
		// and its name replaces the title first.
		connectionManager.addWorkoutPulledAndSavedListener(object : MachineConnectionWrapper.WorkoutPulledAndSavedListener {
			override fun onWorkoutPulledAndSaved(workoutSummary: WorkoutSummary, workoutId: String) {
				workoutSummaryRepository.getPreservedWorkoutAnalyticSummary(workoutSummary.summaryId)
					?.also {
						workoutSummary.programConfig?.title = it.workoutName
						trackWorkoutSaveCompleted(workoutSummary, workoutId, true, it)
					}
			}
		})
	}

	/**
	 * Also sent as isBigScreen in the analytics event.
	 */
	private val isWorkoutActive: Boolean
		get() = workoutService.isWorkoutActive || weightsWorkoutService.isWorkoutActive

	override fun syncAll() {
		// compareAndSet lets only one caller start a sync pass. Calls made while a pass is
		// running, its posts included, are dropped, not queued.
		when (active.compareAndSet(false, true)) {
			// Runs the pass on the io scheduler, so its first file and network work is off the
			// calling thread.
			true -> safeSyncLatest()
				.subscribeOn(Schedulers.io())
				.subscribe()
			else -> Unit
		}
	}

	/**
	 * active is cleared where the pass ends: where doSyncLatest posts nothing, or in onCompleted
	 * of its last post, so no second pass posts a summary still being posted. Later workouts are
	 * chained through onCompleted. If onError already ran, the emitter ignores the onComplete in
	 * finally.
	 */
	private fun safeSyncLatest(): Completable =
		Completable.create {
			try {
				// Runs before a summary is picked, so the pass never picks a summary this clean-up
				// removes.
				workoutSummaryRepository.cleanUpObsoleteSummaries()
				doSyncLatest()
			} catch (e: Throwable) {
				active.set(false)
				it.onError(e)
			} finally {
				it.onComplete()
			}
		}

	internal fun doSyncLatest() {
		when {
			// Returns Unit after clearing the flag, so an active workout ends the pass without
			// posting.
			isWorkoutActive -> return active.set(false)
			else -> Unit
		}

		// A blank email counts as no user, so the pass ends.
		val user = sessionStore.loggedInUserEmailOrEmpty.ifBlank { null } ?: return active.set(false)

		val workout = workoutSummaryRepository.getFirstWorkoutSummaryForUserToSync(user) ?: run {
			Timber.d("No local workouts to sync")
			return active.set(false)
		}

		// Read by the retry policy lambda. onError sets it false on a 400.
		var doRetries = true
		// Backoff starts at a 5-second delay and allows at most 10 retries before the error
		// reaches onError.
		val retryHandler = RetryWhen.exponentialBackoff(RETRY_DELAY_SECONDS, TimeUnit.SECONDS)
			.maxRetries(MAX_RETRY_ATTEMPTS)
			.build()

		// Each call handles the first pending summary and then recurses through onCompleted. This
		// works because success and 400 delete the file before doFinally runs. Guest, too-short,
		// no-activity and no-network branches never call onCompleted, so the chain stops there and
		// the pass ends.
		syncOneWorkout(
			workout,
			retryPolicy = { errors -> if (doRetries) retryHandler.apply(errors.flatMap { e -> if (e is HttpException && e.code() == 400) Flowable.error<Throwable>(e) else Flowable.just(e) }) else errors },
			onGuestWorkout = {
				Timber.v("Deleting Guest workout summary [%s] SUCCESSFUL", workout.summaryId)
				active.set(false)
			},
			onTooShort = { active.set(false) },
			onNoActivity = { active.set(false) },
			onNoNetwork = { active.set(false) },
			onCompleted = { if (workoutSummaryRepository.getFirstWorkoutSummaryForUserToSync(user)?.summaryId != workout.summaryId) doSyncLatest() else active.set(false) },
			onError = {
				// A bad request will not succeed on retry
				if (it is HttpException && it.code() == 400) {
					doRetries = false
				}
				Timber.e(it, "postWorkoutSummary")
			},
			isOfflineWorkout = false
		)
	}

	private fun syncOneWorkout(
		workoutSummary: WorkoutSummary,
		retryPolicy: ((Flowable<Throwable>) -> Flowable<*>)? = null,
		onGuestWorkout: () -> Unit = {},
		onTooShort: () -> Unit = {},
		onNoActivity: () -> Unit = {},
		onNoNetwork: () -> Unit = {},
		onCompleted: () -> Unit = {},
		onSuccess: (WorkoutId) -> Unit = {},
		onError: (Throwable) -> Unit,
		isOfflineWorkout: Boolean
	) {
		// A null workoutData or elapsed time counts as 0 seconds, so the summary fails the
		// minimum-duration check and is deleted.
		val minPassed = WorkoutDataUtil.isWorkoutMinCompleteDurationPassed(workoutSummary.workoutData?.elapsedTimeInSeconds ?: 0)
		// An empty or null products list, or null workoutData, makes this false.
		val workoutHasNoActivity = workoutSummary.workoutData?.avgRpm == 0.0 &&
			workoutSummary.products?.firstOrNull()?.isByodPedalMachines() == true

		when {
			// The branches are checked in order and the first match wins. Guest, too short and no
			// activity delete the file locally and never contact the server.
			KeycloakUserServiceImpl.isGuestUser(workoutSummary.userId) -> {
				Timber.v("Deleting Guest workout summary [%s] SUCCESSFUL", workoutSummary.summaryId)
				removeWorkout(workoutSummary.summaryId)
				onGuestWorkout()
			}
			!minPassed -> {
				Timber.d("Workout less than 60 seconds, so deleted and ignored")
				removeWorkout(workoutSummary.summaryId)
				onTooShort()
			}
			workoutHasNoActivity -> {
				Timber.d("Workout no activity, so deleted and ignored")
				removeWorkout(workoutSummary.summaryId)
				onNoActivity()
			}
			// The double negative means the post runs only while internet is available.
			!hasNoInternet -> doSendWorkout(
				workoutSummary,
				retryPolicy,
				onSuccess,
				onError,
				onCompleted,
				isOfflineWorkout
			)
			else -> {
				Timber.e("workout save error: NO NETWORK")
				// The file stays on disk, so the next ONLINE event or syncAll picks it up again.
				notify(workoutSummary.summaryId, SyncWorkoutsService.WorkoutSyncState.Pending)
				onNoNetwork()
			}
		}
	}

	private val hasNoInternet: Boolean
		get() = !networkStateManager.isInternetAvailable

	private fun doSendWorkout(
		workoutSummary: WorkoutSummary,
		retryPolicy: ((Flowable<Throwable>) -> Flowable<*>)? = null,
		onSuccess: (WorkoutId) -> Unit,
		onError: (Throwable) -> Unit,
		onCompleted: () -> Unit,
		isOfflineWorkout: Boolean
	) {
		Timber.v("Saving workout with contents: ${workoutSummary.contents}")
		notify(workoutSummary.summaryId, SyncWorkoutsService.WorkoutSyncState.Syncing)

		// Values from the preserved analytics summary, when present, replace the start time, the
		// data dateTime and the title before posting.
		workoutSummaryRepository.getPreservedWorkoutAnalyticSummary(workoutSummary.summaryId)
			?.also {
				workoutSummary.startDateTime = it.startDate
				workoutSummary.workoutData?.dateTime = it.startDate
				workoutSummary.programConfig?.title = it.workoutName
			}
			.also { preservedWorkoutAnalytics ->
				val single = apiWrapper.postWorkoutSummary(workoutSummary)
					.withRetryPolicy(retryPolicy)
					.subscribeOn(Schedulers.io())
					.doOnSuccess { workoutId ->
						postSavedAnalyticsEvent(workoutSummary, workoutId, isOfflineWorkout, preservedWorkoutAnalytics)
						// Picks the first contents entry whose value is a workout content type.
						// contentId stays null if there is no such entry or contents is null.
						val contentId = workoutSummary.contents?.toList()?.firstOrNull { it.second.isWorkoutContentType() }?.first
						val contentName = jrnyContentManager.getContentById(contentId, false)?.content?.contentName
						val status = workoutSummaryRepository.getWorkoutSummaryStatusById(workoutSummary.summaryId)
						Timber.d("Workout $workoutId is saved to server. Status = $status")
						// Runs inside doOnSuccess, so the broadcast happens on the io thread
						// before the switch to the main thread.
						assetManagerBroadcastManager.broadcastWorkoutToAssetManager(
							context,
							workoutId.id,
							contentName,
							status,
							workoutSummary.workoutData
						)
					}
					.observeOn(AndroidSchedulers.mainThread())
					.doFinally {
						// doFinally runs after the subscriber's onSuccess or onError. By then a
						// success or 400 has already deleted the file, so doSyncLatest's
						// onCompleted sees the next pending summary.
						onCompleted()
					}

				single
					.subscribeBy(
						onError = {
							Timber.e("workout save error: ${it.message}")
							onError(it)
							if (it is HttpException && it.code() == 400) {
								// Deleting on 400 lets the chain move past a summary the server
								// rejects. Other errors keep the file, so onCompleted sees the
								// same summary again and ends the pass.
								removeWorkout(workoutSummary.summaryId)
							}
						},
						onSuccess = { workoutId: WorkoutId ->
							workoutHistoryDataSourceFactory.invalidateAll()
							jrnyContentManager.updateRecommendedOnNextCheck()
							removeWorkout(workoutSummaryId = workoutSummary.summaryId)
							onSuccess(workoutId)
						}
					)
					.addTo(disposable)
			}
	}

	/**
	 * No retryPolicy is passed, so withRetryPolicy leaves the post as a single attempt. Every
	 * outcome goes to the caller's callback.
	 */
	override fun syncOne(workoutSummary: WorkoutSummary, callback: SyncWorkoutsService.SyncWorkoutCallback) =
		syncOneWorkout(
			workoutSummary,
			onGuestWorkout = callback::onGuestWorkout,
			onTooShort = callback::onTooShort,
			onNoActivity = callback::onNoActivity,
			onNoNetwork = callback::onNoNetwork,
			onCompleted = callback::onCompleted,
			onSuccess = callback::onSuccess,
			onError = callback::onError,
			isOfflineWorkout = false
		)

	/**
	 * Runs from doOnSuccess before the local file is deleted, using the backend workout id.
	 */
	private fun postSavedAnalyticsEvent(workoutSummary: WorkoutSummary, workoutId: WorkoutId, isOfflineWorkout: Boolean, preservedWorkoutAnalyticsSummary: PreservedWorkoutAnalyticsSummary?) {
		Timber.d("Posting workout summary [%s] SUCCESSFUL", workoutSummary.summaryId)
		trackWorkoutSaveCompleted(workoutSummary, workoutId.id, isOfflineWorkout, preservedWorkoutAnalyticsSummary)
	}

	private fun trackWorkoutSaveCompleted(workoutSummary: WorkoutSummary, workoutBackendId: String, isOfflineWorkout: Boolean, preservedWorkoutAnalyticsSummary: PreservedWorkoutAnalyticsSummary?) {
		// The event needs programConfig for name and modality. Without it, only a debug line is
		// logged. Missing durations and elapsed times default to 0, and the content type defaults
		// to UNKNOWN.
		workoutSummary.programConfig?.let {
			jrnyEventTracker.trackEvent(
				JrnyAnalyticEvent.InWorkout.WorkoutSaveCompleted(
					id = workoutSummary.summaryId,
					name = it.title.orEmpty(),
					modality = it.programId.modality?.name.orEmpty(),
					durationInSeconds = preservedWorkoutAnalyticsSummary?.workoutDurationInSec.orDefault(0),
					isBigScreen = isWorkoutActive,
					contentType = preservedWorkoutAnalyticsSummary?.contentTypeAsType().orDefault(ContentType.UNKNOWN).name,
					elapsedTimeInSeconds = workoutSummary.workoutData?.elapsedTimeInSeconds.orDefault(0),
					isOfflineWorkout = isOfflineWorkout,
					workoutId = workoutBackendId,
					avgHearRate = workoutSummary.workoutData?.avgHeartRate,
					calories = workoutSummary.workoutData?.calories,
					avgSpeed = workoutSummary.workoutData?.avgSpeed,
					distance = workoutSummary.workoutData?.distance,
					avgIncline = workoutSummary.workoutData?.avgIncline,
					avgBurnRate = workoutSummary.workoutData?.avgBurnRate,
				)
			)
		} ?: Timber.d("Unable to send WorkoutSaveCompleted event. Program config is null")
	}

	/**
	 * Listeners see two states for this id: Completed from removeWorkout, then
	 * CancelledAsTooShort.
	 */
	override fun removeWorkoutAsTooShort(workoutSummaryId: String) {
		removeWorkout(workoutSummaryId)
		notify(workoutSummaryId, SyncWorkoutsService.WorkoutSyncState.CancelledAsTooShort)
	}

	override fun removeWorkoutAsNoActivity(workoutSummaryId: String) {
		removeWorkout(workoutSummaryId)
		notify(workoutSummaryId, SyncWorkoutsService.WorkoutSyncState.CancelledNoActivity)
	}

	/**
	 * A null policy returns the Single unchanged. Otherwise each error goes through the policy's
	 * Flowable, which decides whether to resubscribe.
	 */
	private fun <T> Single<T>.withRetryPolicy(policy: ((Flowable<Throwable>) -> Flowable<*>)?): Single<T> =
		policy?.let { retryWhen { errors -> it(errors) } } ?: this

	/**
	 * Used only by the backoff handler built in doSyncLatest.
	 */
	private companion object {
		private const val MAX_RETRY_ATTEMPTS = 10
		private const val RETRY_DELAY_SECONDS = 5L
	}
}
