/*
 * Common parent of the header and workout row items, so one adapter can hold both.
 */
package com.quamelia.evritix.ui.paging.workout.history

open class BaseWorkoutHistoryUiItem()
