/*
 * Error subtype fixed to CONNECTION, with message defaulting to empty and reason to UNKNOWN.
 */
package com.evritix.fitnessmachinesdk.api.error

class ConnectionError(
    severity: ErrorSeverity,
    message: String = "",
    reason: ErrorReason = ErrorReason.UNKNOWN
) : Error(
    type = ErrorType.CONNECTION,
    severity = severity,
    message = message,
    reason = reason
)
