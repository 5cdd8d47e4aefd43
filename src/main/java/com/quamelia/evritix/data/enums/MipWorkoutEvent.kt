/*
 * Defines the closed set of workout events as a sealed class, so a `when` over it can be
 * exhaustive. Parameterless events are singletons. The rest carry a payload: the next interval
 * state, a cancel reason, an updated config or a round's intervals.
 */
package com.quamelia.evritix.data.enums

import com.quamelia.evritix.data.WorkoutInterval
import com.quamelia.evritix.data.WorkoutProgramConfig

sealed class MipWorkoutEvent {
    object WorkoutDone: MipWorkoutEvent()
    object SummaryReceived: MipWorkoutEvent()

    /**
     * error defaults to null, so `SummaryPosted()` carries no throwable. None of these payload
     * classes are data classes, so two instances with equal payloads are still unequal.
     */
    class SummaryPosted(val error: Throwable? = null): MipWorkoutEvent()
    object BluetoothServiceLost: MipWorkoutEvent()
    object FitnessAssessmentReadyForSprint: MipWorkoutEvent()
    object FitnessAssessmentComplete: MipWorkoutEvent()
    class IntervalChanged(val upcomingInterval: WorkoutIntervalState): MipWorkoutEvent()
    class IFAIntervalChanged(val upcomingInterval: WorkoutIntervalState): MipWorkoutEvent()
    class WorkoutCanceled(val reasonCanceled: WorkoutCanceledDetails): MipWorkoutEvent()
    class ProgramConfigUpdated(val updatedConfig: WorkoutProgramConfig): MipWorkoutEvent()
    class EndOfRound(val intervalsInRound: List<WorkoutInterval>): MipWorkoutEvent()
}
