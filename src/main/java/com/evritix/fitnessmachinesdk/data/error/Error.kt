/*
 * Error record with type, severity, message and reason; toString leaves out reason.
 */
package com.evritix.fitnessmachinesdk.data.error

open class Error(val type: ErrorType, val severity: ErrorSeverity, val message: String = "", val reason: ErrorReason = ErrorReason.UNKNOWN) {
    override fun toString(): String = "type = $type, severity = $severity, message = $message"
}
