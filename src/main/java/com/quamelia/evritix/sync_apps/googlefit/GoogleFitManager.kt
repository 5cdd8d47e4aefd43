/*
 * Declares the Google Fit operations other code calls: loading workout ids from a start time in
 * milliseconds, sending one workout, and checking readiness for background sends, on top of
 * connection checks and permission handling.
 */
package com.quamelia.evritix.sync_apps.googlefit

import com.quamelia.evritix.managers.apps.ServiceConnectable
import com.quamelia.evritix.sync_apps.googlefit.model.GoogleFitWorkoutData
import com.quamelia.evritix.util.GoogleFitPermissionsHandler

import io.reactivex.Completable
import io.reactivex.Single

interface GoogleFitManager : ServiceConnectable, GoogleFitPermissionsHandler {
    fun loadWorkoutsIdsAfter(fromMillis: Long): Single<List<String>>
    fun sendWorkoutData(data: GoogleFitWorkoutData): Completable
    fun canSendDataInBackground(): Boolean

}
