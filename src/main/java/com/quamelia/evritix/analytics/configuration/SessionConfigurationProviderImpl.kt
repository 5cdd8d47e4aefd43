/*
 * Supplies analytics with the active user's profile and subscription state, read from SessionStore
 * and AccessData on every access. The profile fields come from currentUserDetails and are all null
 * when no details are stored. The two subscription enums are translated into the library's
 * constants.
 */
package com.quamelia.evritix.analytics.configuration

import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.managers.SubscriptionStatus
import com.quamelia.evritix.managers.user.AccessData
import com.quamelia.evritix.service.user.SessionStore
import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.configurator.SessionConfigurationProvider

class SessionConfigurationProviderImpl(
    private val sessionStore: SessionStore,
    private val accessData: AccessData
) : SessionConfigurationProvider {
    override val profileUUID
        get() = sessionStore.activeUserId

    /**
     * Each profile getter calls this again, so the values follow the latest stored details rather
     * than a snapshot.
     */
    fun getUserDetails(): UserDetails? = sessionStore.currentUserDetails

    override val profileAge
        get() = getUserDetails()?.age

    override val profileGender
        get() = getUserDetails()?.gender

    /**
     * Height and weight are read from the inches and pounds fields whatever isMetric says; the
     * unit preference is reported separately.
     */
    override val profileHeight
        get() = getUserDetails()?.heightInInches

    override val profileWeight
        get() = getUserDetails()?.weightInPounds

    override val isMetric: Boolean?
        get() = getUserDetails()?.metricUnits

    override val isGuestSession
        get() = sessionStore.isGuestSession

    override val isUserSignedIn
        get() = sessionStore.isUserSignedIn

    override val subscriptionStatus: JrnyAnalyticsConstant.SubscriptionStatus?
        get() = when (sessionStore.subscriptionStatus) {
            null -> null
            SubscriptionStatus.NO_SUBSCRIPTION -> JrnyAnalyticsConstant.SubscriptionStatus.NO_SUBSCRIPTION
            SubscriptionStatus.ACTIVE -> JrnyAnalyticsConstant.SubscriptionStatus.ACTIVE
            SubscriptionStatus.EXPIRED -> JrnyAnalyticsConstant.SubscriptionStatus.EXPIRED
            SubscriptionStatus.PENDING -> JrnyAnalyticsConstant.SubscriptionStatus.PENDING
        }

    override val subscriptionAction
        get() = when(accessData.subscriptionAction) {
        com.quamelia.evritix.managers.SubscriptionAction.NONE -> JrnyAnalyticsConstant.SubscriptionAction.NONE
        com.quamelia.evritix.managers.SubscriptionAction.SIGNUP -> JrnyAnalyticsConstant.SubscriptionAction.SIGNUP
        com.quamelia.evritix.managers.SubscriptionAction.UPGRADE -> JrnyAnalyticsConstant.SubscriptionAction.UPGRADE
        com.quamelia.evritix.managers.SubscriptionAction.DOWNGRADE -> JrnyAnalyticsConstant.SubscriptionAction.DOWNGRADE
        com.quamelia.evritix.managers.SubscriptionAction.GUEST -> JrnyAnalyticsConstant.SubscriptionAction.NONE
    }
}
