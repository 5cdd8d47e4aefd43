/*
 * Enumerates five subscription actions as plain constants without data or behavior.
 */
package com.quamelia.evritix.managers

enum class SubscriptionAction {
    GUEST,
    NONE,
    SIGNUP,
    UPGRADE,
    DOWNGRADE
}
