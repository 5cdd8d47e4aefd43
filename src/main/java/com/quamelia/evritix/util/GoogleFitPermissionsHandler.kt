/*
 * Adds Google account access and permission requests, each taking an Activity, to the result
 * observer.
 */
package com.quamelia.evritix.util

import android.app.Activity

interface GoogleFitPermissionsHandler : ActivityPermissionsAndResultObserver {
    fun requestAccessGoogleAccount(activity: Activity)
    fun requestPermissions(activity: Activity)
}
