/*
 * Names the two kinds of measure: repetition count or duration.
 */
package com.quamelia.evritix.data

enum class Metric {
    REPS,
    TIME
}
