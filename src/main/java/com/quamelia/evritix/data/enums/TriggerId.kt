/*
 * Identifies triggers; its one entry is named for 100-calorie multiples.
 */
package com.quamelia.evritix.data.enums

enum class TriggerId {
    CALORIES_BURNED_MULTIPLE_100
}
