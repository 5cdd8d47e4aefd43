/*
 * Maps each non-allowed proceed outcome to the error modal shown for it and tells whether the
 * missing connection is the wired one; ALLOWED makes both methods throw.
 */
package com.quamelia.evritix.util

import com.quamelia.evritix.ui.view.modal.ErrorModalType

enum class ProceedAllowance {
    ALLOWED,
    NOT_CONNECTED_BLE,
    NOT_CONNECTED_WIRED,
    CONNECT_INFO_BLE;

    fun getCorrespondingErrorModalType(): ErrorModalType = when (this) {
        NOT_CONNECTED_BLE -> ErrorModalType.BLE_CONNECTION_ERROR
        NOT_CONNECTED_WIRED -> ErrorModalType.USB_CONNECTION_ERROR
        CONNECT_INFO_BLE -> ErrorModalType.BLE_CONNECTION_INFO
        else -> error("Allowed type should not show error modal")
    }

    /**
     * Only the two NOT_CONNECTED values return; ALLOWED and CONNECT_INFO_BLE throw
     * IllegalStateException.
     */
    fun isWiredConnectionRequired(): Boolean = when (this) {
        NOT_CONNECTED_BLE -> false
        NOT_CONNECTED_WIRED -> true
        else -> error("Allowed type should not show error modal")
    }
}
