/*
 * Contract for loading, syncing, locally updating and clearing the user's running ability, and for
 * checking prerequisites, returned as a list of Prerequisite values.
 */
package com.quamelia.evritix.managers.runningability

import io.reactivex.Single

interface RunningAbilityManager {
    enum class Prerequisite {
        RUNNING_ABILITY, FITNESS_GOALS
    }

    fun loadUserRunningAbility(clearCache: Boolean): Single<UserRunningAbility>
    fun checkPrerequisites(
        clearUserCache: Boolean = false
    ): Single<List<Prerequisite>>

    fun getRunningAbility(): RunningAbility?
    fun syncRunningAbility()
    fun updateLocalRunningAbility(runningAbility: RunningAbility?)
    fun clearUserInformation()
}
