/*
 * Reasons carried by RecommendationsState.InvalidState: never initialized, or product or user
 * changed.
 */
package com.quamelia.evritix.managers.content.recommendations.state

enum class RecommendationsInvalidReasons {
    NOT_INITIALIZED,
    PRODUCT_OR_USER_CHANGED
}
