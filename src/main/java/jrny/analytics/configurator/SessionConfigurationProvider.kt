/*
 * Supplies profile, subscription and session details for account analytics. Most profile fields
 * are nullable, and JrnyAccountPropertiesProvider replaces missing values with "None".
 */
package jrny.analytics.configurator

import jrny.analytics.JrnyAnalyticsConstant

interface SessionConfigurationProvider {
    /**
     * JrnyAccountPropertiesProvider reports null or non-positive age, height and weight as "None".
     */
    val profileAge: Int?
    val profileGender: String?
    val profileHeight: Double?
    val profileWeight: Double?
    val profileUUID: String?
    val subscriptionStatus: JrnyAnalyticsConstant.SubscriptionStatus?
    val isUserSignedIn: Boolean
    val isMetric: Boolean?
    val subscriptionAction: JrnyAnalyticsConstant.SubscriptionAction
    val isGuestSession: Boolean
}
