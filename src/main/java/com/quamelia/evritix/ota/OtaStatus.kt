/*
 * Models the states of an over-the-air update as a closed set, with error states wrapping an enum
 * reason.
 */
package com.quamelia.evritix.ota

sealed class OtaStatus  {
    object ReadyToTransfer: OtaStatus()
    data class UpdateError(val error: OtaUpdateError): OtaStatus()
    object DataTransfer : OtaStatus()
    object Complete : OtaStatus()
    object Confirmed : OtaStatus()
    object Canceled : OtaStatus()
    data class StatusError(val error: OtaStatusError): OtaStatus()
    object BleUpdate: OtaStatus()
    object SensorUpdate: OtaStatus()

    fun isError(): Boolean {
        return this is UpdateError || this is StatusError
    }

    /**
     * BleUpdate and SensorUpdate count as transfers along with DataTransfer, so callers can treat
     * all three alike.
     */
    fun isAnyDataTransfer(): Boolean {
        return this is DataTransfer || this is BleUpdate ||  this is SensorUpdate
    }
}
