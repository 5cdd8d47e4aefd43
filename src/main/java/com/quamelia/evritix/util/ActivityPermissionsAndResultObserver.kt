package com.quamelia.evritix.util

/**
 * Interface to be implemented for components to be notified about Activity permission results.
 */
interface ActivityPermissionsAndResultObserver {
    /**
     * Issued in the [Activity onRequestPermissionsResult][android.app.Activity.onRequestPermissionsResult]
     * method.
     *
     * @param requestCode the request code passed to the original permission request.
     * @param permissions the permissions asked.
     * @param grantCodes the result codes returned by user interaction.
     *
     * @return `true` if the event was processed and false if not.
     */
    fun onPermissionsChanged(requestCode: Int, permissions: Array<out String>, grantCodes: IntArray): Boolean

    /**
     * Issued by [Activity onActivityResult][android.app.Activity.onActivityResult]
     *
     * @param requestCode the request code passed to the original request.
     * @param resultCode the result code returned by the request.
     *
     * @return `true` if the event was processed and false if not.
     */
    fun onResultReceived(requestCode: Int, resultCode: Int): Boolean
}
