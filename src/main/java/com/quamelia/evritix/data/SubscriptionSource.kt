/*
 * Lists the stores a subscription can come from, as returned by Subscription.source().
 */
package com.quamelia.evritix.data

enum class SubscriptionSource {
    SUITE_BILLING,
    IOS,
    ANDROID
}
