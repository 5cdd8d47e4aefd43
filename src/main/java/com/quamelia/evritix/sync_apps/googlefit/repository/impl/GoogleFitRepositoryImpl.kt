/*
 * Bridges the Google Fit Sessions API to RxJava: each method builds a request, then wraps the
 * client's success and failure callbacks in a Completable or Single, so success completes or emits
 * and failure forwards the exception. The call to Google Fit only happens when the returned stream
 * is subscribed, and each subscription issues a new call, while the request itself is built when
 * the method is invoked.
 */
package com.quamelia.evritix.sync_apps.googlefit.repository.impl

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.SessionReadRequest
import com.quamelia.evritix.sync_apps.googlefit.model.GoogleFitWorkoutData
import com.quamelia.evritix.sync_apps.googlefit.repository.GoogleFitRepository
import com.quamelia.evritix.sync_apps.googlefit.tools.GoogleFitTools
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Class that implements [GoogleFitRepository] interface
 */
class GoogleFitRepositoryImpl(
    private val appContext: Context,
    private val googleFitTools: GoogleFitTools
) : GoogleFitRepository {

    override fun sendWorkoutData(
        data: GoogleFitWorkoutData,
        googleAccount: GoogleSignInAccount
    ): Completable {
        // Built eagerly on the method call, so any exception from preparing the request reaches
        // the caller directly rather than through onError.
        val request = googleFitTools.prepareCreateSessionRequest(data)

        return Completable.create { emitter ->
            Fitness.getSessionsClient(appContext, googleAccount)
                .insertSession(request)
                .addOnSuccessListener {
                    Timber.d("Google Fit data sent successfully, data sent = $data")
                    emitter.onComplete()
                }
                .addOnFailureListener { exception ->
                    Timber.e(exception, "Google Fit data was not sent")
                    emitter.onError(exception)
                }
        }
    }

    override fun loadWorkoutsIdsAfter(
        googleAccount: GoogleSignInAccount,
        fromMillis: Long
    ): Single<List<String>> {
        // The upper bound is fixed here, so a Single subscribed later still reads only up to this
        // moment.
        val now = System.currentTimeMillis()
        val request = SessionReadRequest.Builder()
            .setTimeInterval(fromMillis, now, TimeUnit.MILLISECONDS)
            .readSessionsFromAllApps()
            .read(DataType.TYPE_ACTIVITY_SEGMENT)
            .read(DataType.TYPE_CALORIES_EXPENDED)
            .build()

        return Single.create { emitter ->
            Fitness.getSessionsClient(appContext, googleAccount)
                .readSession(request)
                .addOnSuccessListener {
                    Timber.d("Google Fit data was read successfully")
                    // Only session identifiers are kept; the activity segment and calorie data
                    // requested above are dropped.
                    emitter.onSuccess(it.sessions.map { session -> session.identifier })
                }
                .addOnFailureListener { exception ->
                    Timber.e(exception, "Google Fit data was not fetched")
                    emitter.onError(exception)
                }
        }
    }
}
