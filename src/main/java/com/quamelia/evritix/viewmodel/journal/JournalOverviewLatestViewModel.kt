/*
 * Loads the user's most recent workout and exposes it through LiveData. A listener registered with
 * SyncWorkoutsService at construction reloads after each completed sync, and onCleared unregisters
 * it and disposes any pending request. loadLatestWorkout fetches one history entry and then its
 * details, then publishes a loading flag, a LatestWorkoutState of WORKOUT, NO_DATA or ERROR, and a
 * WorkoutDetailViewModel. The table rows, chart and secondary-description flag are all mapped from
 * that view model.
 */
package com.quamelia.evritix.viewmodel.journal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.adapter.detailsTable.DetailsTableItem
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.WorkoutDetails
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.details.WorkoutDetailsTableConfigurator
import com.quamelia.evritix.managers.settings.TimeSettingsService
import com.quamelia.evritix.managers.workouts.SyncWorkoutsService
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.ui.paging.workout.history.datasource.WorkoutHistoryDataSourceFactory
import com.quamelia.evritix.util.FormattingUtil
import com.quamelia.evritix.viewmodel.WorkoutDetailViewModel
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.WorkoutChartViewModel
import com.quamelia.evritix.viewmodel.journal.common.LatestWorkoutState
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jrny.analytics.tracker.JrnyEventTracker
import timber.log.Timber
import javax.inject.Inject

class JournalOverviewLatestViewModel @Inject constructor(
    private val application: AppApplication,
    private val apiWrapper: ApiWrapper,
    private val syncWorkoutsService: SyncWorkoutsService,
    private val workoutHistoryDataSourceFactory: WorkoutHistoryDataSourceFactory,
    private val workoutDetailsTableConfigurator: WorkoutDetailsTableConfigurator,
    private val sessionStore: SessionStore,
    private val timeSettingsService: TimeSettingsService,
    @Suppress("unused") private val jrnyEventTracker: JrnyEventTracker,
    private val networkStateManager: NetworkStateManager
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Only the Completed sync state triggers a reload, and every other state is ignored.
     */
    private val workoutsListener = SyncWorkoutsService.OnWorkoutSyncStateListener { _, state ->
        if (state == SyncWorkoutsService.WorkoutSyncState.Completed) {
            loadLatestWorkout()
        }
    }

    /**
     * Starts as true so the screen shows loading before the first request, and turns false when
     * the device is offline or when a request succeeds or fails.
     */
    private val _isLatestLoading: MutableLiveData<Boolean> = MutableLiveData(true)
    val isLoading: LiveData<Boolean> = _isLatestLoading

    private val _latestWorkoutState: MutableLiveData<LatestWorkoutState> = MutableLiveData()
    val latestWorkoutState: LiveData<LatestWorkoutState> = _latestWorkoutState

    private val _latestWorkout: MutableLiveData<WorkoutDetailViewModel> = MutableLiveData()
    val latestWorkout: LiveData<WorkoutDetailViewModel> = _latestWorkout

    /**
     * This and the other mapped LiveData are recomputed only when latestWorkout gets a new value,
     * so they stay empty in the NO_DATA and ERROR cases.
     */
    val latestWorkoutTable: LiveData<List<DetailsTableItem>> = latestWorkout.map {
        workoutDetailsTableConfigurator.generateListForLatestOverview(it)
    }

    /**
     * The chart value can be null because getBrickyard is declared to return a nullable
     * WorkoutChartViewModel.
     */
    val latestWorkoutBrickyard: LiveData<WorkoutChartViewModel?> =
        latestWorkout.map { viewModel -> JournalPastWorkoutsViewModel.getBrickyard(viewModel.workoutDetails) }

    /**
     * True only when the loaded workout has a secondary content name.
     */
    val showSecondaryDescription: LiveData<Boolean> =
        latestWorkout.map { viewModel -> viewModel.workoutSecondaryContentName != null }


    init {
        syncWorkoutsService.subscribe(workoutsListener)
    }

    override fun onCleared() {
        super.onCleared()
        syncWorkoutsService.unsubscribe(workoutsListener)
        compositeDisposable.clear()
    }

    fun loadLatestWorkout() {
        // When offline, the method returns without posting a state, so the previous
        // latestWorkoutState remains and only the loading flag is cleared.
        if (!networkStateManager.isInternetAvailable) {
            _isLatestLoading.postValue(false)
            return
        }
        // Disposes any earlier in-flight request so that a slower older response cannot overwrite
        // a newer one.
        compositeDisposable.clear()
        // limit 1 with offset 0 asks for just the newest history entry.
        apiWrapper.getWorkoutHistory(limit = 1, offset = 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _isLatestLoading.postValue(true) }
            .doFinally { _isLatestLoading.postValue(false) }
            .flatMap { response ->
                response.workouts.firstOrNull()?.historyId?.let { historyId ->
                    workoutHistoryDataSourceFactory.invalidateIfItemMissing(historyId = historyId)
                    // The paged history source is invalidated before the details request, and only
                    // when it lacks this entry. An empty list or a null historyId falls through to
                    // Single.just(Unit).
                    apiWrapper.getWorkoutDetails(workoutId = historyId)
                } ?: Single.just(Unit) // Unit marks that there is no workout yet
            }
            .doOnSuccess { workoutDetails ->
                if (workoutDetails is WorkoutDetails) {
                    processWorkoutDetails(workoutDetails)
                } else {
                    _latestWorkoutState.postValue(LatestWorkoutState.NO_DATA)
                }
            }
            .doOnError { exception ->
                _latestWorkoutState.postValue(LatestWorkoutState.ERROR)

                // The error is logged after ERROR is posted, with the method name as the log
                // message.
                logError(exception, "loadLatestWorkout")
            }
            .subscribe()
            .addTo(compositeDisposable = compositeDisposable)
    }

    /**
     * Builds the detail view model using the workout's tach version and the user's unit
     * preference.
     */
    private fun processWorkoutDetails(workoutDetails: WorkoutDetails) {
        val detailsViewModel = WorkoutDetailViewModel(
            workoutDetails,
            workoutDetails.tachVersion(),
            useMetricDisplayUnits()
        )

        detailsViewModel.updateWorkoutTitleAndDateTime(application.applicationContext)

        // Assigned after the title and date update, so this value follows the user's chosen time
        // format.
        detailsViewModel.formattedStartDateTime =
            FormattingUtil.formatWorkoutHistoryDetailDate(
                workoutDetails.startDateTime,
                timeSettingsService.timeFormat
            )

        _latestWorkout.postValue(detailsViewModel)
        _latestWorkoutState.postValue(LatestWorkoutState.WORKOUT)
    }

    /**
     * The session setting is read on each call, so a changed preference applies at the next load.
     */
    private fun useMetricDisplayUnits() = sessionStore.isUsingMetricsUnits

    private fun logError(exception: Throwable, message: String? = null) {
        Timber.e(exception, message)
    }
}
