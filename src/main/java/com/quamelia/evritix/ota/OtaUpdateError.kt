/*
 * Maps each OTA update failure to a client-side error code string taken from the analytics
 * constants.
 */
package com.quamelia.evritix.ota

import jrny.analytics.JrnyAnalyticsConstant.ClientSideErrorCode

/**
 * Each entry reads its constant's value once, when the enum entries are created.
 */
enum class OtaUpdateError(val errorCode: String) {
    FILE_VALIDATION_FAILED(ClientSideErrorCode.ZEROE.value),
    RETRY_COUNT_EXCEEDED(ClientSideErrorCode.ZEROF.value),
    FILE_INVALID_HW_VARIANT(ClientSideErrorCode.ZEROG.value),
    FILE_NOT_FOUND(ClientSideErrorCode.ZEROH.value),
    INTERNAL_ERROR(ClientSideErrorCode.ZEROI.value),
    APPLY_VALIDATION_FAILED(ClientSideErrorCode.ZEROJ.value)
}
