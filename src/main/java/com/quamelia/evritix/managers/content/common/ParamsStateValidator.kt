/*
 * Base for checks that decide whether content must be fetched again. It holds the last successful
 * and the in-flight request parameters. On success, successRequest copies the in-flight state into
 * lastSuccessRequestState, and subclasses set timeForRefresh.
 */
package com.quamelia.evritix.managers.content.common

import com.quamelia.evritix.managers.NetworkStateManager

abstract class ParamsStateValidator(
    private val networkStateManager: NetworkStateManager,
    protected val lastSuccessRequestState: ParamsState = ParamsState(),
    protected val currentRequestState: ParamsState = ParamsState()
) {

    //region Utils

    val lastSuccessTimestamp
        get() = lastSuccessRequestState.updatedAt

    abstract val timeForRefresh: Long
    //endregion


    //region Public methods

    fun hasTimeCome(): Boolean {
        // Uses a strict comparison, so elapsed seconds equal to timeForRefresh do not yet count.
        return lastSuccessRequestState.getSecondsSinceLastUpdate() > timeForRefresh
    }

    fun getNoNetworkAvailable(): Boolean {
        return !networkStateManager.isInternetAvailable
    }

    fun isUserChanged(activeUserId: String?): Boolean {
        // True only when neither stored state holds this user, so a match in either one counts as
        // unchanged.
        return !currentRequestState.isCurrentUser(activeUserId) && !lastSuccessRequestState.isCurrentUser(activeUserId)
    }

    fun clearLastSuccessData() {
        lastSuccessRequestState.clearData()
    }

    fun clearCurrentRequestData() {
        currentRequestState.clearData()
    }

    fun successRequest() {
        lastSuccessRequestState.updateWith(currentRequestState)
    }

    fun updateOnNextCheck() {
        // Zeroing the timestamp makes elapsed time count from epoch zero, so the next hasTimeCome
        // returns true.
        lastSuccessRequestState.clearTimestamp()
    }

    //endregion

}
