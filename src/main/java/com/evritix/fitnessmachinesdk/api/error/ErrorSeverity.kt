/*
 * Public severity levels, filled by name from data severities, with UNKNOWN as fallback.
 */
package com.evritix.fitnessmachinesdk.api.error

enum class ErrorSeverity {
    UNKNOWN,
    WARNING,
    SEVERE,
    CRITICAL
}
