/*
 * Error subtype fixed to CONTROL; only severity must be given, other fields have defaults.
 */
package com.evritix.fitnessmachinesdk.api.error

class ControlError(
    severity: ErrorSeverity,
    message: String = "",
    reason: ErrorReason = ErrorReason.UNKNOWN
) : Error(
    type = ErrorType.CONTROL,
    severity = severity,
    message = message,
    reason = reason
)
