/*
 * Saves fitness goals through the user data repository on the IO scheduler, sending only each
 * goal's name. The saving flag is raised before the request and lowered when it ends, whether it
 * succeeds or fails. On success the full goal list goes out on the subject.
 */
package com.quamelia.evritix.managers.goals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quamelia.evritix.data.FitnessGoal
import com.quamelia.evritix.managers.user.UserAdditionalDataRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class FitnessGoalsSaverImpl(
    private val userAdditionalDataRepository: UserAdditionalDataRepository
) : FitnessGoalsSaver {

    /**
     * A PublishSubject replays nothing, so only subscribers present when the save completes
     * receive the list.
     */
    override val fitnessGoalsUpdateSubject = PublishSubject.create<List<FitnessGoal>>()

    private val _isSaving = MutableLiveData(false)
    override val isSaving: LiveData<Boolean> = _isSaving

    override fun saveGoals(fitnessGoals: List<FitnessGoal>) {
        _isSaving.postValue(true)
        userAdditionalDataRepository.saveFitnessGoals(fitnessGoals.map { it.name })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                fitnessGoalsUpdateSubject.onNext(fitnessGoals)
            }
            .doOnError {
                Timber.e(it, "Failed to save fitness goals")
            }
            .doFinally {
                // This runs on both success and error because it sits before onErrorComplete,
                // which only swallows the failure afterwards.
                _isSaving.postValue(false)
            }
            .onErrorComplete()
            .subscribe()
    }
}
