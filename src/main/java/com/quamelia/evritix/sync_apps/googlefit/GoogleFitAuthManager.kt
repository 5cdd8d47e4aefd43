/*
 * Declares how Google Fit access is checked: OAuth permission on the account for the fitness
 * options, device runtime permissions, and the account and options that those checks use.
 */
package com.quamelia.evritix.sync_apps.googlefit

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.FitnessOptions
import com.quamelia.evritix.util.GoogleFitPermissionsHandler

interface GoogleFitAuthManager : GoogleFitPermissionsHandler {
    fun hasAccessGoogleAccountPermissions(): Boolean
    fun hasAccessDeviceFitnessPermissions(): Boolean
    val googleAccount: GoogleSignInAccount
    val fitnessOptions: FitnessOptions
}
