/*
 * Reports the Google Fit connection state and sends or loads workout data through the repository,
 * allowing a repository call only when the auth manager reports both device and account
 * permissions. checkConnected consults configuration first, then tests access by loading recent
 * workout ids, and turns failures into connection states. Permission requests and their results
 * pass straight to the auth manager, which holds the request codes and the result checks.
 */
package com.quamelia.evritix.sync_apps.googlefit

import android.app.Activity

import com.google.android.gms.common.api.ResolvableApiException
import com.quamelia.evritix.data.enums.AppsAndServicesState
import com.quamelia.evritix.sync_apps.googlefit.exception.GoogleFitNoDevicePermissionsException
import com.quamelia.evritix.sync_apps.googlefit.exception.GoogleFitUnauthorizedAccessException
import com.quamelia.evritix.sync_apps.googlefit.model.GoogleFitWorkoutData
import com.quamelia.evritix.sync_apps.googlefit.repository.GoogleFitConfigRepository
import com.quamelia.evritix.sync_apps.googlefit.repository.GoogleFitRepository

import io.reactivex.Completable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

open class GoogleFitManagerImpl(
    private val googleFitAuthManager: GoogleFitAuthManager,
    private val googleFitRepository: GoogleFitRepository,
    private val googleFitConfigRepository: GoogleFitConfigRepository
) : GoogleFitManager {

    // region - GoogleFitManager -
    override fun checkConnected(): Single<AppsAndServicesState> {
        // Disabled configuration returns before the user setting is consulted, so DISABLED takes
        // precedence over NOT_CONNECTED.
        if (!googleFitConfigRepository.isGoogleFitEnabled) {
            return Single.just(AppsAndServicesState.DISABLED)
        }
        if (!googleFitConfigRepository.hasUserEnabledGoogleFit()) {
            return Single.just(AppsAndServicesState.NOT_CONNECTED)
        }
        // Tests access by loading ids from the last 24 hours (now minus 86,400,000 ms); any
        // success, even an empty list, means CONNECTED.
        return loadWorkoutsIdsAfter(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1))
            .map<AppsAndServicesState> { AppsAndServicesState.CONNECTED }
            .onErrorReturn {
                // loadWorkoutsIdsAfter checks device permissions before account access, so when
                // both are missing the result is NO_DEVICE_PERMISSIONS; a ResolvableApiException
                // maps to NO_OAUTH_PERMISSIONS and any other error to NOT_CONNECTED.
                when (it) {
                    is GoogleFitNoDevicePermissionsException -> AppsAndServicesState.NO_DEVICE_PERMISSIONS
                    is GoogleFitUnauthorizedAccessException -> AppsAndServicesState.NO_ACCOUNT_ACCESS
                    is ResolvableApiException -> AppsAndServicesState.NO_OAUTH_PERMISSIONS
                    else -> AppsAndServicesState.NOT_CONNECTED
                }
            }
    }

    override fun sendWorkoutData(data: GoogleFitWorkoutData): Completable {
        // Fails without calling the repository; device permissions are checked first, then account
        // access, and the account is read at the time of sending.
        if (!hasAccessDeviceFitnessPermissions) {
            return Completable.error(GoogleFitNoDevicePermissionsException())
        }
        if (!hasAccessGoogleAccountPermissions) {
            return Completable.error(GoogleFitUnauthorizedAccessException())
        }
        return googleFitRepository.sendWorkoutData(
            data,
            googleFitAuthManager.googleAccount
        )
    }

    /**
     * Uses the same check order as sendWorkoutData, so the error type shows which permission is
     * missing.
     */
    override fun loadWorkoutsIdsAfter(fromMillis: Long): Single<List<String>> {
        if (!hasAccessDeviceFitnessPermissions) {
            return Single.error(GoogleFitNoDevicePermissionsException())
        }
        if (!hasAccessGoogleAccountPermissions) {
            return Single.error(GoogleFitUnauthorizedAccessException())
        }
        return googleFitRepository.loadWorkoutsIdsAfter(
            googleFitAuthManager.googleAccount,
            fromMillis
        )
    }

    // endregion

    private val hasAccessGoogleAccountPermissions
        get() = googleFitAuthManager.hasAccessGoogleAccountPermissions()

    /**
     * Asked again on every read, so permissions granted after construction are seen.
     */
    private val hasAccessDeviceFitnessPermissions
        get() = googleFitAuthManager.hasAccessDeviceFitnessPermissions()

    /**
     * True only when account and device permissions are both granted at the time of the call.
     */
    override fun canSendDataInBackground() =
        hasAccessGoogleAccountPermissions && hasAccessDeviceFitnessPermissions

    // region - GoogleFitPermissionsHandler -
    override fun requestPermissions(activity: Activity) {
        googleFitAuthManager.requestPermissions(activity)
    }

    override fun requestAccessGoogleAccount(activity: Activity) {
        googleFitAuthManager.requestAccessGoogleAccount(activity)
    }

    override fun onPermissionsChanged(
        requestCode: Int,
        permissions: Array<out String>,
        grantCodes: IntArray
    ): Boolean {
        // The auth manager matches the request code, so results for other codes return false.
        return googleFitAuthManager.onPermissionsChanged(requestCode, permissions, grantCodes)
    }

    override fun onResultReceived(requestCode: Int, resultCode: Int): Boolean {
        return googleFitAuthManager.onResultReceived(requestCode, resultCode)
    }
    // endregion
}
