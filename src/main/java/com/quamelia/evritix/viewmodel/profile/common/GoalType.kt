/*
 * Enum of the four goal categories: TIME, CONSISTENCY, DISTANCE and FITNESS.
 */
package com.quamelia.evritix.viewmodel.profile.common

enum class GoalType {
    TIME,
    CONSISTENCY,
    DISTANCE,
    FITNESS
}
