/*
 * Supplies default behaviour for a coached fitness assessment: it tracks interval-state changes
 * from engine data, sends burn-rate samples to the coaching manager for evaluation, and turns the
 * end of an interval's coaching snippets into workout events. Events go out on
 * mipWorkoutEventObservable, either at once or, when no workout is running, held until the state
 * subject next reports RUNNING_WORKOUT. Held subscriptions stay in queuedEventsCompositeDisposable
 * until clearQueuedEvents. Updated program configs from a sprint-based workout replace the
 * service's config, are announced as an event and are written to the stored summary. maxBurnRate
 * is a running peak that clearIFACoachingSnippets resets to zero.
 */
package com.quamelia.evritix.managers.workouts

import android.content.Context

import com.quamelia.evritix.data.ConsolidatedWorkoutData
import com.quamelia.evritix.data.WorkoutEngineData
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.enums.MipWorkoutEvent
import com.quamelia.evritix.data.enums.MipWorkoutState
import com.quamelia.evritix.data.enums.WorkoutIntervalState
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.SprintBasedIfaCoachingManager
import com.quamelia.evritix.service.workout.SprintBasedIFAWorkout
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import timber.log.Timber

interface CoachedFitnessAssessmentHelper : HalManager.HalIntervalSnippetsCompletedListener {

	var maxBurnRate: Double

	val ifaCoachingManager: SprintBasedIfaCoachingManager

	/** used for tracking state changes */
	var fitnessAssessmentInterval: WorkoutIntervalState?

	val workoutService: WorkoutServiceWrapper

	val context: Context

	val workoutSummaryRepository: WorkoutSummaryRepository

	var workoutSummaryId: String

	val mipWorkoutStateObservable: BehaviorSubject<MipWorkoutState>

	val queuedEventsCompositeDisposable: CompositeDisposable

	var mipWorkoutEventObservable: PublishSubject<MipWorkoutEvent>

	fun checkFitnessAssessmentInterval(engineData: WorkoutEngineData) {
		// Acts only when the interval state changes, so repeated samples with the same state do
		// nothing; a change to null updates the field but emits no event.
		if (engineData.intervalState != fitnessAssessmentInterval) {
			fitnessAssessmentInterval = engineData.intervalState
			fitnessAssessmentInterval?.let { intervalState ->
				if (ifaCoachingManager.coachingSnippets.isEmpty()) {
					Timber.d("no coaching snippets, doing fallback IFA behavior")
					noIFAcoachingFallback()
				}
				this.mipWorkoutEventObservable.onNext(MipWorkoutEvent.IFAIntervalChanged(intervalState))
			}
		}
	}

	fun isFitnessAssessmentRunning(): Boolean = workoutService.isFitnessAssessmentRunning

	fun hasCompletedAllIntervals(consolidatedWorkoutData: ConsolidatedWorkoutData): Boolean {
		val config = workoutService.selectedProgramConfig
		// Returns false when no config is selected; otherwise it is true only on an exact match,
		// e.g. 9 configured intervals and 9 completed.
		if (config != null &&
			config.intervalCount == consolidatedWorkoutData.workoutData.intervalsCompleted
		) {
			return true
		}
		return false
	}

	fun clearIFACoachingSnippets(workoutData: ConsolidatedWorkoutData) {
		// End-of-assessment snippets are dropped only while the assessment is still running with
		// intervals left; the peak burn rate is reset in every case.
		if (isFitnessAssessmentRunning() && !hasCompletedAllIntervals(workoutData)) {
			ifaCoachingManager.endOfFitnessAssessmentSnippet = arrayListOf()
		}
		maxBurnRate = 0.0
	}

	fun clearQueuedEvents() {
		queuedEventsCompositeDisposable.clear()
	}

	override fun onIntervalSnippetsComplete() {
		if (isFitnessAssessmentRunning()) {
			// After the final recover interval the assessment is complete; after any other
			// interval the user is prompted to sprint.
			val event = if (ifaCoachingManager.isFinalRecoverInterval()) {
				MipWorkoutEvent.FitnessAssessmentComplete
			} else {
				MipWorkoutEvent.FitnessAssessmentReadyForSprint
			}

			if (workoutService.isWorkoutRunning) {
				this@CoachedFitnessAssessmentHelper.mipWorkoutEventObservable.onNext(event)
			} else {
				// When the workout is not running, the event waits for the next RUNNING_WORKOUT
				// state instead of being lost.
				queueEventUntilNext(event, MipWorkoutState.RUNNING_WORKOUT)
			}
		}
	}

	fun evaluateCoachingSnippets(
		data: WorkoutEngineData,
		steamData: WorkoutStreamData,
		maxBurnRate: Float
	) {
		if (!shouldEvaluateCoachingSnippets()) {
			return
		}

		// Bounds of the current sub-interval's target range; each falls back to 0 when the config,
		// interval or bound is absent.
		val burnRateLowerLimit =
			workoutService.selectedProgramConfig?.intervals?.get(data.subIntervalIndex)?.displayTargetRangeMin?.toFloat()
				?: 0f

		val burnRateUpperLimit =
			workoutService.selectedProgramConfig?.intervals?.get(data.subIntervalIndex)?.displayTargetRangeMax?.toFloat()
				?: 0f

		// Nothing is evaluated while elapsed time is zero; eval runs in order on the shared
		// single-thread scheduler, off the caller's thread.
		if (steamData.elapsedTime != 0.0) {
			Schedulers.single().scheduleDirect {
				ifaCoachingManager.eval(
					data.intervalState,
					steamData.burnRate.toFloat(),
					steamData.resistanceLevel,
					burnRateLowerLimit,
					burnRateUpperLimit,
					steamData.calories.toInt(),
					steamData.elapsedTime.toInt(),
					maxBurnRate,
					data.intervalStateTimeRemaining
				)
			}
		}
	}

	private fun shouldEvaluateCoachingSnippets(): Boolean {
		if (!isFitnessAssessmentRunning()) {
			return false
		}
		return ifaCoachingManager.coachingSnippets.isNotEmpty()
	}

	private fun noIFAcoachingFallback() {
		// Only warmup and recover intervals get the fallback. Fifteen seconds after the change,
		// onIntervalSnippetsComplete runs as if coaching had finished, so the sprint prompt or
		// completion event still fires.
		if (this@CoachedFitnessAssessmentHelper.fitnessAssessmentInterval == WorkoutIntervalState.NLS_INTERVAL_STATE_WARMUP ||
			this@CoachedFitnessAssessmentHelper.fitnessAssessmentInterval == WorkoutIntervalState.NLS_INTERVAL_STATE_RECOVER
		) {
			Observable.timer(15, TimeUnit.SECONDS)
				.subscribeOn(Schedulers.io())
				.subscribeBy(onComplete = {
					onIntervalSnippetsComplete()
					Timber.d("emitting manual show IFA START/STOP button event")
				})
		}
	}

	private fun queueEventUntilNext(event: MipWorkoutEvent, workoutState: MipWorkoutState) {
		// The BehaviorSubject replays its current value, so an already running workout releases
		// the event at once. take(1) completes on the first match, and ignoreElements keeps only
		// that completion.
		mipWorkoutStateObservable.filter {
			it == workoutState
		}.take(1)
			.ignoreElements()
			.subscribeBy(onError = {
				Timber.e("queued event error: $it \n $event will not be emitted")
			}, onComplete = {
				Timber.d("complete, emitting queued event $event")
				this@CoachedFitnessAssessmentHelper.mipWorkoutEventObservable.onNext(event)
			})
			.addTo(queuedEventsCompositeDisposable)
	}

	fun fitnessAssessmentTimeRemaining(engineData: WorkoutEngineData): Int {
		// Sub-interval 8 reports its real remaining time; every other index returns 1.
		return if (engineData.subIntervalIndex == 8) {
			engineData.intervalStateTimeRemaining
		} else {
			1
		}
	}

	fun startFitnessAssessmentSprint() {
		// Does nothing unless the workout service is a SprintBasedIFAWorkout.
		val sprintBasedIFAWorkout = workoutService as? SprintBasedIFAWorkout
		sprintBasedIFAWorkout?.startIFASprintInterval()
	}

	fun updateFitnessAssessmentProgramConfig(updatedProgramConfig: WorkoutProgramConfig) {
		workoutService.selectedProgramConfig = updatedProgramConfig

		mipWorkoutEventObservable.onNext(
			MipWorkoutEvent.ProgramConfigUpdated(
				updatedProgramConfig
			)
		)
		// The stored summary takes the new config with its manufacturer cleared, completed set to
		// false and contents emptied.
		workoutSummaryRepository.updateWorkoutSummaryAsync(workoutSummaryId) {
			val saveableWorkoutSummary = this
			saveableWorkoutSummary.programConfig = updatedProgramConfig
			saveableWorkoutSummary.manufacturer = null
			saveableWorkoutSummary.completed = false
			saveableWorkoutSummary.contents = HashMap()
		}
	}

	fun updateMaxBurnRateForCoaching(streamData: WorkoutStreamData) {
		val burnRate = streamData.burnRate
		// After a reset to 0.0, the first positive sample becomes the peak.
		if (burnRate > maxBurnRate) {
			maxBurnRate = burnRate
		}
	}

	fun watchForUpdatedIFAConfig(workoutCallbacksDisposable: CompositeDisposable) {
		val sprintBasedIFAWorkout = workoutService as? SprintBasedIFAWorkout
		// The subscription joins the caller's disposable, so clearing that container ends it; each
		// new config runs the full update on an io thread.
		sprintBasedIFAWorkout?.updatedIFAProgramConfig
			?.subscribeOn(Schedulers.io())
			?.observeOn(Schedulers.io())
			?.subscribeBy(onNext = { newProgramConfig ->
				Timber.d("got updated bike IFA program config")
				updateFitnessAssessmentProgramConfig(newProgramConfig)
			})
			?.addTo(workoutCallbacksDisposable)
	}
}
