package com.evritix.fitnessmachinesdk.api.firmware

/**
 * Callback to notify app developer of firmware update updates.
 */
interface FirmwareUpdateCallback {
    /**
     * Firmware update has started.
     */
    fun onStart()

    /**
     * Firmware update is progressing. When status is one of the TRANSFER states,
     * [percentComplete] will show the percent complete. For all other states it will show 0.
     *
     * @param percentComplete percentage of the firmware update complete when in TRANSFER status else 0.
     * @param status current status of firmware update delivery.
     */
    fun onProgress(percentComplete: Int, status: OtaStatus)

    /**
     * Firmware update has completed with code [error].
     *
     * @param error code indicating result of the firmware update.
     */
    fun onComplete(error: OtaError = OtaError.NO_ERROR)

    /**
     * Firmware update has been canceled.
     */
    fun onCancel()

    /**
     * Firmware update has encountered an error.
     *
     * @param error type of error.
     * @param message description of error.
     */
    fun onError(error: OtaError, message: String = "")

}
