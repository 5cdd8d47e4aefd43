/*
 * Receives firmware update events: start, progress with percentage and status, error, completion
 * and cancellation.
 */
package com.evritix.fitnessmachinesdk.domain.firmware

interface FirmwareUpdateCallback {
    fun onStart()
    fun onProgress(percentComplete: Int, status: OtaStatus)
    fun onError(error: OtaError, message: String = "")
    fun onComplete(error: OtaError = OtaError.NO_ERROR)
    fun onCancel()
}
