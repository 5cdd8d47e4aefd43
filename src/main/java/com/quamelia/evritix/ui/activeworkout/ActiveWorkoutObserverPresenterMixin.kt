package com.quamelia.evritix.ui.activeworkout

import android.content.Context
import com.quamelia.evritix.data.WorkoutEngineData
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.enums.MipWorkoutEvent
import com.quamelia.evritix.data.enums.MipWorkoutState
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.workouts.WorkoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

/**
 * Feeds an active workout presenter with the workout manager's events, states, stream data and
 * engine data and auto-start events, on the main thread, while its view is attached.
 */
interface ActiveWorkoutObserverPresenterMixin {

    val context: Context

    val workoutManager: WorkoutManager

    val connectionManager: MachineConnectionWrapper

    /** Holds only the workout data subscriptions, so they can be dropped without touching others. */
    var dataDisposable: CompositeDisposable

    fun handleWorkoutEvent(event: MipWorkoutEvent)

    fun handleWorkoutState(appWorkoutState: MipWorkoutState)

    fun handleStreamData(streamData: WorkoutStreamData)

    fun handleEngineData(engineData: WorkoutEngineData?)

    /** Called when the manager starts a workout by itself; only some machines need to react. */
    fun handleAutoStartEvent(shouldStart: Boolean) {}

    fun wasBleDisconnectedInWorkout(): Boolean = connectionManager.wasBleDisconnectedInWorkout()

    /**
     * Restarts the subscriptions, so a second call (after a rotation) does not deliver every
     * update twice. The state subject replays the current state to the new subscriber.
     */
    fun startReceivingWorkoutData() {
        dataDisposable.clear()

        workoutManager.mipWorkoutEventObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { handleWorkoutEvent(it) }, onError = { Timber.e(it) })
            .addTo(dataDisposable)

        workoutManager.mipWorkoutStateObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { handleWorkoutState(it) }, onError = { Timber.e(it) })
            .addTo(dataDisposable)

        workoutManager.streamDataObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { handleStreamData(it) }, onError = { Timber.e(it) })
            .addTo(dataDisposable)

        workoutManager.engineDataObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { handleEngineData(it) }, onError = { Timber.e(it) })
            .addTo(dataDisposable)

        workoutManager.autoStartObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { handleAutoStartEvent(it) }, onError = { Timber.e(it) })
            .addTo(dataDisposable)
    }

    fun stopReceivingWorkoutData() {
        dataDisposable.clear()
    }
}
