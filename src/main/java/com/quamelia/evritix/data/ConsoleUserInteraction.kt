/*
 * Enumerates ten console interaction kinds, from buttons to incline and speed.
 */
package com.quamelia.evritix.data

enum class ConsoleUserInteraction {
    ANY_BUTTON,
    START_BUTTON,
    STOP_BUTTON,
    E_STOP_REMOVED,
    E_STOP_REPLACED,
    BELT_ACTIVE,
    INCLINE,
    SPEED,
    FAN,
    RESISTANCE
}
