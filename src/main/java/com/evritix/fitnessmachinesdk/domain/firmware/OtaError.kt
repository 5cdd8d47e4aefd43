/*
 * Failure reasons passed to onError and onComplete; NO_ERROR marks normal completion.
 */
package com.evritix.fitnessmachinesdk.domain.firmware

enum class OtaError {
    NO_ERROR,
    FILE_EMPTY,
    FILE_NOT_FOUND,
    APPLY_TIMEOUT,
    FILE_VALIDATION_FAILED,
    INVALID_HW_VARIANT,
    REJECTED,
    ABORTED_LOST_CONNECTION,
    ABORTED_COMM_ERROR
}
