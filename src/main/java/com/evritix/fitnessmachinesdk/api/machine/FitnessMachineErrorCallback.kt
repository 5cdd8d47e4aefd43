/*
 * Callback with one method, through which a fitness machine error arrives as an Error.
 */
package com.evritix.fitnessmachinesdk.api.machine

import com.evritix.fitnessmachinesdk.api.error.Error

interface FitnessMachineErrorCallback {

    fun onError(error: Error)
}
