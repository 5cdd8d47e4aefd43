/*
 * Copies a subscription action response into a new instance, keeping action and required and
 * passing this mapper's userId as the third value.
 */
package com.quamelia.evritix.api

import com.quamelia.evritix.data.SubscriptionActionResponse

internal class SubscriptionActionUserMapper(private val userId: String) : (SubscriptionActionResponse) -> SubscriptionActionResponse {
    override fun invoke(response: SubscriptionActionResponse): SubscriptionActionResponse {
        return SubscriptionActionResponse(
                response.action,
                response.required,
                userId)
    }
}
