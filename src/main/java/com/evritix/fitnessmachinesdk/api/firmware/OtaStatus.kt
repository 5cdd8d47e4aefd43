/*
 * Public firmware update status codes, with a translation from the domain-layer statuses of the
 * same names, which FirmwareUpdate uses before passing progress on.
 */
package com.evritix.fitnessmachinesdk.api.firmware

/**
 * On-the-Air Firmware Update status codes.
 */
enum class OtaStatus {
    NO_STATUS, WAIT_FOR_CONFIRM, APPLY_PREPARE, DATA_TRANSFER, UPDATE_REJECTED, CONFIRM_TIMEOUT;

    companion object {
        /**
         * Every domain status must be listed because there is no else branch, and mapping by name
         * keeps the result correct if either enum is reordered.
         */
        internal fun from(status: com.evritix.fitnessmachinesdk.domain.firmware.OtaStatus): OtaStatus {
            return when (status) {
                com.evritix.fitnessmachinesdk.domain.firmware.OtaStatus.NO_STATUS -> NO_STATUS
                com.evritix.fitnessmachinesdk.domain.firmware.OtaStatus.WAIT_FOR_CONFIRM -> WAIT_FOR_CONFIRM
                com.evritix.fitnessmachinesdk.domain.firmware.OtaStatus.APPLY_PREPARE -> APPLY_PREPARE
                com.evritix.fitnessmachinesdk.domain.firmware.OtaStatus.DATA_TRANSFER -> DATA_TRANSFER
                com.evritix.fitnessmachinesdk.domain.firmware.OtaStatus.UPDATE_REJECTED -> UPDATE_REJECTED
                com.evritix.fitnessmachinesdk.domain.firmware.OtaStatus.CONFIRM_TIMEOUT -> CONFIRM_TIMEOUT
            }
        }
    }
}
