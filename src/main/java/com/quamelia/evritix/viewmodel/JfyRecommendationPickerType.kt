/*
 * Lists the two picker kinds, TIME_RANGE and DIFFICULTY.
 */
package com.quamelia.evritix.viewmodel

enum class JfyRecommendationPickerType {
    TIME_RANGE,
    DIFFICULTY
}
