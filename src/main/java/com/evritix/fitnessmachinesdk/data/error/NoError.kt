/*
 * Error fixed to type NONE and WARNING severity, other fields left default.
 */
package com.evritix.fitnessmachinesdk.data.error

class NoError : Error(
    type = ErrorType.NONE,
    severity = ErrorSeverity.WARNING
)
