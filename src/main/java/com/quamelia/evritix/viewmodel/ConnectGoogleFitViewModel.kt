/*
 * Runs the Google Fit connection flow for a settings screen. A connect attempt probes access by
 * loading workouts from the last day; success marks the service connected, while failure either
 * starts a permission, account or API-resolution request or settles on a fallback state. Results
 * of those requests come back through onPermissionsChanged and onResultReceived, which hand them
 * to the current PermissionChangeHandler to retry the probe or give up. All subscriptions are held
 * in one CompositeDisposable that onCleared clears.
 */
package com.quamelia.evritix.viewmodel

import android.app.Activity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.quamelia.evritix.data.enums.AppsAndServicesState
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.sync_apps.googlefit.GoogleFitManager
import com.quamelia.evritix.sync_apps.googlefit.exception.GoogleFitNoDevicePermissionsException
import com.quamelia.evritix.sync_apps.googlefit.exception.GoogleFitUnauthorizedAccessException
import com.quamelia.evritix.sync_apps.googlefit.repository.GoogleFitConfigRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class ConnectGoogleFitViewModel @Inject constructor(private val googleFitManager: GoogleFitManager,
                                                    private val googleFitConfigRepository: GoogleFitConfigRepository
) : BaseConnectServiceViewModel() {

    /**
     * Replaced with a new handler on every connect attempt and cleared when a retry check fails;
     * while it is null, incoming results are ignored and reported as unhandled.
     */
    private var permissionsListener: PermissionChangeHandler? = null
    private var disposable: CompositeDisposable = CompositeDisposable()
    /**
     * Field-injected rather than passed in the constructor, so it must be set before a probe
     * succeeds or tracking throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var legacyAnalyticsMgr: LegacyAnalyticsMgr

    /**
     * Keeps the activity from the attempt that created it, so a retry reuses that activity.
     */
    private inner class PermissionChangeHandler(private val activity: Activity) {

        fun onAccessGoogleAccountPermissionChanged(requestCode: Int, resultCode: Int): Boolean {
            return checkAndRetry {
                Timber.d("GoogleFit: Access Google Account received, result code $resultCode")
                googleFitManager.onResultReceived(requestCode, resultCode)
            }
        }

        fun onAccessDeviceFitnessPermissionsChanged(requestCode: Int, permissions: Array<out String>, grantCodes: IntArray): Boolean {
            return checkAndRetry {
                Timber.d("GoogleFit: Device permissions received, grant codes = $grantCodes")
                googleFitManager.onPermissionsChanged(requestCode, permissions, grantCodes)
            }
        }

        fun onApiResolutionResult(requestCode: Int, resultCode: Int): Boolean {
            return checkAndRetry {
                Timber.d("GoogleFit: API error resolution received received, result code $resultCode")
                // Success needs both the resolution request code and RESULT_OK; a cancelled
                // resolution ends the flow.
                requestCode == REQUEST_CODE_RESOLVE_ERROR && resultCode == Activity.RESULT_OK
            }
        }

        /**
         * A passing test starts a new attempt, which swaps in a fresh handler; a failing one drops
         * this handler so later results go unhandled.
         */
        private fun checkAndRetry(test: () -> Boolean): Boolean {
            return if (test()) {
                checkAndConnectInternally(activity)
                true
            } else {
                permissionsListener = null
                false
            }
        }
    }

    override fun refreshConnectionState() {
        // Only the success case is handled here; the resulting state is pushed straight to
        // updateConnectedStatus.
        googleFitManager.checkConnected().subscribeBy(
            onSuccess = {
                updateConnectedStatus(value = it)
            }
        ).addTo(disposable)
    }

    override fun checkPermissionsAndConnect(activity: Activity?) {
        // A null activity makes this a no-op, since every recovery request needs one.
        checkAndConnectInternally(activity ?: return)
    }

    private fun checkAndConnectInternally(activity: Activity) {
        // The handler is set before the probe starts so the requests that onError may launch can
        // route their results back to it.
        permissionsListener = PermissionChangeHandler(activity)
        val oneDayAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)
        googleFitManager.loadWorkoutsIdsAfter(oneDayAgo).subscribe(
            {
                // A successful probe also records that the user enabled Google Fit, which decides
                // the fallback state of later failures.
                updateConnectedStatus(value = AppsAndServicesState.CONNECTED)
                legacyAnalyticsMgr.trackActionCommon(LegacyAnalyticsMgr.ActionType.FitnessPartnerGoogleFitStatusConnected,
                    LegacyAnalyticsMgr.Screen.ProfileAppsAndServicesGoogleFit)
                googleFitConfigRepository.setUserEnabledGoogleFit(true)
            },
            {
                Timber.d(it, "GoogleFit: check and connect error")
                if (!onError(activity, it)) {
                    Timber.d(it, "GoogleFit: check and connect error not handled, google fit is disabled")
                    // A user who never enabled Google Fit is shown NO_ACCOUNT_ACCESS; one who
                    // enabled it before is shown NOT_CONNECTED and that status is tracked.
                    if (!googleFitConfigRepository.hasUserEnabledGoogleFit()) {
                        updateConnectedStatus(value = AppsAndServicesState.NO_ACCOUNT_ACCESS)
                    } else {
                        updateConnectedStatus(value = AppsAndServicesState.NOT_CONNECTED)
                        legacyAnalyticsMgr.trackActionCommon(LegacyAnalyticsMgr.ActionType.FitnessPartnerGoogleFitStatusNotConnected,
                            LegacyAnalyticsMgr.Screen.ProfileAppsAndServicesGoogleFit)
                    }
                }
            }
        ).addTo(disposable)
    }

    private fun onError(activity: Activity, error: Throwable): Boolean {
        // Returns true when a recovery request was started, in which case the status is left
        // unchanged until its result arrives.
        return when (error) {
            is GoogleFitNoDevicePermissionsException -> {
                Timber.d("GoogleFit: No device permissions, requesting...")
                googleFitManager.requestPermissions(activity)
                true
            }
            is GoogleFitUnauthorizedAccessException -> {
                Timber.d("GoogleFit: No Access to Google Account, requesting...")
                googleFitManager.requestAccessGoogleAccount(activity)
                true
            }
            is ResolvableApiException -> {
                Timber.d(error, "GoogleFit: API exception, resolving...")
                error.startResolutionForResult(activity, REQUEST_CODE_RESOLVE_ERROR)
                true
            }
            is ApiException -> {
                resolveApiError(error, activity)
            }
            else -> false
        }
    }

    /**
     * Any status code other than 4 returns false, which sends the caller to the fallback
     * connection state.
     */
    private fun resolveApiError(exception: ApiException, activity: Activity): Boolean {
        // Status code 4: sign-in required
        return if (exception.status.statusCode == 4) {
            googleFitManager.requestAccessGoogleAccount(activity)
            true
        } else {
            false
        }
    }

    override fun onPermissionsChanged(requestCode: Int, permissions: Array<out String>, grantCodes: IntArray): Boolean {
        // Without an active handler this reports false, telling the caller the permission result
        // was not consumed.
        return permissionsListener?.onAccessDeviceFitnessPermissionsChanged(requestCode, permissions, grantCodes) ?: false
    }

    override fun onResultReceived(requestCode: Int, resultCode: Int): Boolean {
        // The resolution request code goes to the resolution check; every other code is treated as
        // the account-access result.
        return if (requestCode == REQUEST_CODE_RESOLVE_ERROR) {
            permissionsListener?.onApiResolutionResult(requestCode, resultCode)
        } else {
            permissionsListener?.onAccessGoogleAccountPermissionChanged(requestCode, resultCode)
        } ?: false
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes pending subscriptions and leaves the container usable, unlike
        // dispose().
        disposable.clear()
    }

    companion object {
        /**
         * The same code starts the resolution intent and routes its result back in
         * onResultReceived, so both sides must agree.
         */
        private const val REQUEST_CODE_RESOLVE_ERROR = 1
    }

    fun trackScreenOpenedState() {
        legacyAnalyticsMgr.trackStateCommon(LegacyAnalyticsMgr.StateType.FitnessPartnerGoogleFit,
            LegacyAnalyticsMgr.Screen.ProfileAppsAndServicesGoogleFit)
    }
}
