/*
 * Lists the reasons an OTA status can fail, carried by OtaStatus.StatusError.
 */
package com.quamelia.evritix.ota

enum class OtaStatusError {
    BLUETOOTH_ERROR, CONFIRMATION_REJECTED_ERROR, CONFIRMATION_TIMEOUT_ERROR, NOT_ENOUGH_CHARGE_ERROR, ZERO_PERCENT_TIMEOUT_ERROR
}
