/*
 * Phases reported with a percentage to listeners' onProgress during an update.
 */
package com.evritix.fitnessmachinesdk.domain.firmware

enum class OtaStatus {
    NO_STATUS,
    WAIT_FOR_CONFIRM,
    APPLY_PREPARE,
    DATA_TRANSFER,
    UPDATE_REJECTED,
    CONFIRM_TIMEOUT,
}
