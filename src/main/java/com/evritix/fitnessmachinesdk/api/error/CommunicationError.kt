/*
 * Error subtype fixed to COMMUNICATION; severity is required, message defaults to empty and reason
 * to UNKNOWN.
 */
package com.evritix.fitnessmachinesdk.api.error

class CommunicationError(
    severity: ErrorSeverity,
    message: String = "",
    reason: ErrorReason = ErrorReason.UNKNOWN
) : Error(
    type = ErrorType.COMMUNICATION,
    severity = severity,
    message = message,
    reason = reason
)
