/*
 * Declares two asynchronous checks of user details, each emitting one Status: valid, invalid, or
 * an error holding its throwable.
 */
package com.quamelia.evritix.userdetails

import io.reactivex.Single

interface UserDetailsInspection {
    fun inspectUserFitnessLevelOrGoals(): Single<Status>
    fun inspectAdditionalDetails(): Single<Status>

    sealed class Status {
        object Valid: Status()
        object Invalid: Status()
        class Error(val throwable: Throwable) : Status()
    }
}
