/*
 * Equipment kinds; the singular and plural forms are separate constants, and NONE differs from
 * UNKNOWN.
 */
package com.quamelia.evritix.data

enum class Equipment {
    DUMBBELLS,
    DUMBBELL,
    BARBELL,
    CURLBAR,
    KETTLEBELL,
    KETTLEBELLS,
    NONE,
    UNKNOWN
}
