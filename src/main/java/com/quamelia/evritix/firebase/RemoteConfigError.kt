/*
 * Exception type carrying a string error code that is visible within the module.
 */
package com.quamelia.evritix.firebase

class RemoteConfigError(internal val errorCode: String) : Exception()
