/*
 * Outcome of a finished purchase flow: it succeeded, was canceled, or failed.
 */
package com.quamelia.evritix.managers

enum class PurchaseFinishedStatus {
    SUCCESS, CANCELED, ERROR
}
