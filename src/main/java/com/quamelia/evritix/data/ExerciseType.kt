/*
 * Lists exercise categories and maps each one to a workout interval state. Warmup, cooldown and
 * recover map to their matching states, and every other type counts as active.
 */
package com.quamelia.evritix.data

import com.quamelia.evritix.data.enums.WorkoutIntervalState

enum class ExerciseType {
  WARMUP, COOLDOWN, RECOVER, FORM_POSITIONING, PULL, PULL_BACK, PULL_BICEPS, PULL_SHOULDER, PUSH, PUSH_CHEST, PUSH_FLY, PUSH_TRICEPS, PUSH_SHOULDER, STRETCH, SQUAT, HINGE_UNILATERAL, HINGE_BILATERAL, CORE;

  fun mapToIntervalState(): WorkoutIntervalState {
    return when(this) {
      WARMUP -> WorkoutIntervalState.NLS_INTERVAL_STATE_WARMUP
      COOLDOWN -> WorkoutIntervalState.NLS_INTERVAL_STATE_COOLDOWN
      RECOVER -> WorkoutIntervalState.NLS_INTERVAL_STATE_RECOVER
      else -> WorkoutIntervalState.NLS_INTERVAL_STATE_ACTIVE
    }
  }
}
