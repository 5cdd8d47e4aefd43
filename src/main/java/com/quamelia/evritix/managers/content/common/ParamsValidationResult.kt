/*
 * Outcomes of a request check. Only the four refresh values set shouldMakeRequest, and the others
 * default to false.
 */
package com.quamelia.evritix.managers.content.common

enum class ParamsValidationResult(val shouldMakeRequest: Boolean = false) {
    NO_USER,
    NO_NETWORK,
    GUEST,
    NO_ACTIVE_PRODUCT,
    WAITING_RESULT,
    FORCE_REFRESH(true),
    USER_REFRESH(true),
    PRODUCT_REFRESH(true),
    TIME_REFRESH(true),
    NO_REFRESH
}
