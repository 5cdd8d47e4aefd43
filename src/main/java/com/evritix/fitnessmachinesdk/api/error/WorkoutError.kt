/*
 * Error subtype fixed to WORKOUT; severity is required, while message and reason have defaults.
 */
package com.evritix.fitnessmachinesdk.api.error

class WorkoutError(
    severity: ErrorSeverity,
    message: String = "",
    reason: ErrorReason = ErrorReason.UNKNOWN
) : Error(
    type = ErrorType.WORKOUT,
    severity = severity,
    message = message,
    reason = reason
)
