/*
 * Exposes the workout duration threshold, in seconds, read from app config storage on every access
 * rather than cached.
 */
package com.quamelia.evritix.viewmodel

import androidx.lifecycle.ViewModel
import com.quamelia.evritix.managers.storage.AppConfigStorage
import javax.inject.Inject

class WorkoutInternetLostViewModel @Inject constructor(
	private val appConfigStorage: AppConfigStorage
) : ViewModel() {

	val workoutDurationThresholdSeconds: Int
		get() = appConfigStorage.getWorkoutDurationThreshold()
}
