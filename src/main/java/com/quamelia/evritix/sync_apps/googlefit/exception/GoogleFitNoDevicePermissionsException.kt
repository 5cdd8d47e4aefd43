/*
 * Unchecked marker exception without message or cause, recognised only by its type.
 */
package com.quamelia.evritix.sync_apps.googlefit.exception

class GoogleFitNoDevicePermissionsException : RuntimeException()
