/*
 * Lists the three states a MetricStateChangeEvent can carry.
 */
package com.quamelia.evritix.metrics

enum class MetricStateChangeEventType {
    ENABLED,
    DISABLED,
    IMPOSSIBLE_TO_ENABLE
}
