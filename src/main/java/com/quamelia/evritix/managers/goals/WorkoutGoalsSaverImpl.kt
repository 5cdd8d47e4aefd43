/*
 * Builds a workout goal from user input and creates it through the API on the IO scheduler,
 * handling results on the main thread. Distance values are normalised to kilometers, and the goal
 * is stamped with the current time and the active modality. On success the user goals cache is
 * cleared before the goal is emitted. Failures are logged and swallowed, so the flag is reset and
 * nothing is emitted.
 */
package com.quamelia.evritix.managers.goals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.WorkoutGoal
import com.quamelia.evritix.data.enums.WorkoutGoalType
import com.quamelia.evritix.managers.CacheManager
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.viewmodel.WorkoutGoalData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.Date

import timber.log.Timber

class WorkoutGoalsSaverImpl(
    private val apiWrapper: ApiWrapper,
    private val pickerBarDataStore: PickerBarDataStore,
    private val cacheManager: CacheManager
) : WorkoutGoalsSaver {

    override val workoutGoalsUpdateSubject = PublishSubject.create<WorkoutGoal>()

    private val _isSaving = MutableLiveData(false)
    override val isSaving: LiveData<Boolean> = _isSaving

    private fun getActiveModality(): MipModality = pickerBarDataStore.activeModality

    override fun saveGoal(goalData: WorkoutGoalData) {

        // Distance goals are sent in kilometers
        val goalValue = if (goalData.goalType == WorkoutGoalType.DISTANCE) {
            // Metric distances are already in kilometers and imperial ones are converted, while
            // non-distance goals pass through as entered.
            if (goalData.useMetricUnits) {
                goalData.goalValue
            } else {
                ConversionUtil.milesToKilometers(goalData.goalValue)
            }
        } else {
            goalData.goalValue
        }

        // The modality is read from the picker bar at save time, not taken from the input data.
        val goal = WorkoutGoal(
            Date(),
            goalValue,
            goalData.goalType.name,
            getActiveModality()
        )
        apiWrapper.createGoal(goal)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                _isSaving.postValue(true)
            }
            .doFinally {
                _isSaving.postValue(false)
            }
            .doOnComplete {
                // Clearing first means anything reacting to the emission runs after the cache is
                // already cleared.
                invalidateGoalsCache()
                workoutGoalsUpdateSubject.onNext(goal)
            }
            .doOnError {
                Timber.e(it, goalData.goalType.name)
            }
            .onErrorComplete()
            .subscribe()
    }

    private fun invalidateGoalsCache() {
        cacheManager.clearUserGoalsCache()
    }
}
