/*
 * Pairs a starting numeric value with the workout goal type it belongs to.
 */
package com.quamelia.evritix.viewmodel.journal.common

import com.quamelia.evritix.data.enums.WorkoutGoalType

class GoalModalData(val initialValue: Double, val goalType: WorkoutGoalType)
