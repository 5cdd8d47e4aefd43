/*
 * Enumerates four subscription states as plain constants without data or behavior.
 */
package com.quamelia.evritix.managers

enum class SubscriptionStatus {
    NO_SUBSCRIPTION,
    ACTIVE,
    EXPIRED,
    PENDING
}
