package com.quamelia.evritix.sync_apps.googlefit.repository

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.quamelia.evritix.sync_apps.googlefit.model.GoogleFitWorkoutData
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Google Fit workout data source
 */
interface GoogleFitRepository {
    /**
     * Method that is inserting [data] to Google Fit using [googleAccount]
     */
    fun sendWorkoutData(
        data: GoogleFitWorkoutData,
        googleAccount: GoogleSignInAccount
    ): Completable

    /**
     * Method that is loading all IDs of Google Fit workouts after [fromMillis] using [googleAccount]
     */
    fun loadWorkoutsIdsAfter(
        googleAccount: GoogleSignInAccount,
        fromMillis: Long
    ): Single<List<String>>
}
