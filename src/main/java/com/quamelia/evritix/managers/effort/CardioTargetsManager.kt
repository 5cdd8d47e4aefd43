/*
 * Declares the contract for loading and clearing cardio targets, exposing state as observable
 * LiveData and as a snapshot.
 */
package com.quamelia.evritix.managers.effort

import androidx.lifecycle.LiveData

interface CardioTargetsManager {

    val targetsState: LiveData<CardioTargetsState>

    val targetsStateData: CardioTargetsState

    fun init()

    fun requestTargets(force: Boolean)

    fun shouldSkipRequest(): Boolean

    fun clearTargets()

    fun onCleared()

}
