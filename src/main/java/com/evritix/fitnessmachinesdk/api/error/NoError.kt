/*
 * Returned for data errors of type NONE, yet it reports CONTROL type and WARNING severity.
 */
package com.evritix.fitnessmachinesdk.api.error

class NoError() : Error(
    type = ErrorType.CONTROL,
    severity = ErrorSeverity.WARNING,
    message = "",
    reason = ErrorReason.UNKNOWN
)
