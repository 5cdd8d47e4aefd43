/*
 * Quality levels, declared from best to worst.
 */
package com.evritix.fitnessmachinesdk.domain.connection

enum class SignalQuality {
    EXCELLENT,
    GOOD,
    MEDIOCRE,
    POOR
}
