/*
 * Levels of Error seriousness, declared as UNKNOWN, WARNING, SEVERE, CRITICAL.
 */
package com.evritix.fitnessmachinesdk.data.error

enum class ErrorSeverity {
    UNKNOWN,
    WARNING,
    SEVERE,
    CRITICAL
}
