/*
 * Whether the Sbc screen is on or off, with exactly two values.
 */
package com.quamelia.evritix.data

enum class SbcScreenState {
    ON,
    OFF,
}
