/*
 * Named throttle intervals in milliseconds, read by ThrottleFunction to space out calls.
 */
package com.quamelia.evritix.util

enum class ThrottleDelay(val millis: Long) {
    SHORT(300),
    MEDIUM(500),
    LONG(1000),
    VERY_LONG(3000),
}
