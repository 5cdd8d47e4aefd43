/*
 * Nine plain constants for trigger thresholds, with no data or methods.
 */
package com.quamelia.evritix.data.enums

enum class TriggerThreshold {
    GREATER_THAN_TARGET,
    IN_TARGET,
    LESS_THAN_TARGET,
    GREATER_THAN_VALUE,
    EQUAL_TO_VALUE,
    LESS_THAN_VALUE,
    MULTIPLE_OF_VALUE,
    NOT_EQUAL_TO_VALUE,
    RANDOM_VALUE
}
