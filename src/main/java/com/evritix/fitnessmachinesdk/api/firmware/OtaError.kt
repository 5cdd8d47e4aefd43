/*
 * Public firmware update result codes, with a translation from the domain-layer codes that share
 * their names, so callers of the SDK get results without depending on the domain package.
 */
package com.evritix.fitnessmachinesdk.api.firmware

/**
 * On-the-Air Firmware Update error codes.
 */
enum class OtaError {
    NO_ERROR,
    FILE_EMPTY,
    FILE_NOT_FOUND,
    APPLY_TIMEOUT,
    FILE_VALIDATION_FAILED,
    INVALID_HW_VARIANT,
    REJECTED,
    ABORTED_LOST_CONNECTION,
    ABORTED_COMM_ERROR;

    companion object {
        /**
         * The when has no else branch and must cover every domain code, so a new domain code stops
         * compilation here until it is mapped. Matching goes by name, not ordinal, so reordering
         * either enum changes nothing.
         */
        internal fun from(error: com.evritix.fitnessmachinesdk.domain.firmware.OtaError): OtaError {
            return when (error) {
                com.evritix.fitnessmachinesdk.domain.firmware.OtaError.NO_ERROR -> NO_ERROR
                com.evritix.fitnessmachinesdk.domain.firmware.OtaError.FILE_EMPTY -> FILE_EMPTY
                com.evritix.fitnessmachinesdk.domain.firmware.OtaError.FILE_NOT_FOUND -> FILE_NOT_FOUND
                com.evritix.fitnessmachinesdk.domain.firmware.OtaError.APPLY_TIMEOUT -> APPLY_TIMEOUT
                com.evritix.fitnessmachinesdk.domain.firmware.OtaError.FILE_VALIDATION_FAILED -> FILE_VALIDATION_FAILED
                com.evritix.fitnessmachinesdk.domain.firmware.OtaError.INVALID_HW_VARIANT -> INVALID_HW_VARIANT
                com.evritix.fitnessmachinesdk.domain.firmware.OtaError.REJECTED -> REJECTED
                com.evritix.fitnessmachinesdk.domain.firmware.OtaError.ABORTED_LOST_CONNECTION -> ABORTED_LOST_CONNECTION
                com.evritix.fitnessmachinesdk.domain.firmware.OtaError.ABORTED_COMM_ERROR -> ABORTED_COMM_ERROR
            }
        }
    }
}
