/*
 * Checks and requests the Google Fit access the app needs: OAuth write scopes on the account for
 * calorie, distance and activity-segment data, and runtime permissions for body sensors, fine
 * location and, from Android Q, activity recognition. The two kinds of request use two fixed
 * request codes, and each result callback accepts only its own code. The account is looked up from
 * the fitness options on every read, so checks and requests use the account current at that
 * moment.
 */
package com.quamelia.evritix.sync_apps.googlefit

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.quamelia.evritix.util.extensions.isPreQ

open class GoogleFitAuthManagerImpl(
    private val appContext: Context
) : GoogleFitAuthManager {

    /**
     * Built once per instance; the account lookup, the account permission check and the OAuth
     * request all use these write-only data types.
     */
    override val fitnessOptions: FitnessOptions = FitnessOptions
        .builder()
        .addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_WRITE)
        .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_WRITE)
        .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_WRITE)
        .build()

    override fun hasAccessGoogleAccountPermissions(): Boolean =
        GoogleSignIn.hasPermissions(
            googleAccount,
            fitnessOptions
        )

    /**
     * Checks every permission and then ANDs the results; e.g. sensors granted and location denied
     * gives [true, false] and so false. The array always holds two or three entries, so reduce
     * never gets an empty list.
     */
    override fun hasAccessDeviceFitnessPermissions(): Boolean =
        compatPermissions
            .map { appContext.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
            .reduce { a, b -> a && b }

    override fun requestPermissions(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            compatPermissions,
            REQUEST_CODE_ACCESS_DEVICE_FITNESS_PERMISSIONS
        )
    }

    override fun requestAccessGoogleAccount(activity: Activity) {
        GoogleSignIn.requestPermissions(
            activity,
            REQUEST_CODE_ACCESS_GOOGLE_FIT,
            googleAccount,
            fitnessOptions
        )
    }

    override val googleAccount: GoogleSignInAccount
        get() = GoogleSignIn.getAccountForExtension(appContext, fitnessOptions)

    override fun onPermissionsChanged(
        requestCode: Int,
        permissions: Array<out String>,
        grantCodes: IntArray
    ): Boolean {
        // True only for request code 2 with no denied entry; e.g. grant codes [0, -1] leave one
        // entry after filtering, so the result is false.
        return if (requestCode == REQUEST_CODE_ACCESS_DEVICE_FITNESS_PERMISSIONS) {
            grantCodes
                .filter { it != PackageManager.PERMISSION_GRANTED }
                .toIntArray()
                .isEmpty()
        } else false
    }

    override fun onResultReceived(requestCode: Int, resultCode: Int): Boolean {
        return if (requestCode == REQUEST_CODE_ACCESS_GOOGLE_FIT) {
            resultCode == Activity.RESULT_OK
        } else false
    }

    companion object {
        const val REQUEST_CODE_ACCESS_GOOGLE_FIT = 1
        const val REQUEST_CODE_ACCESS_DEVICE_FITNESS_PERMISSIONS = 2
        private val compatFitnessPermissions =
            arrayOf(
                Manifest.permission.BODY_SENSORS,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        private val allFitnessPermissions = compatFitnessPermissions +
                Manifest.permission.ACTIVITY_RECOGNITION

        // Activity recognition is a runtime permission only from Android Q on
        val compatPermissions: Array<String>
            get() = if (!isPreQ()) allFitnessPermissions else compatFitnessPermissions
    }
}
