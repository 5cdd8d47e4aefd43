/*
 * Maps account-related analytics keys to values read from the session provider. A missing profile
 * UUID or gender becomes "None". Null or non-positive age, height and weight also become "None". A
 * missing subscription status becomes an empty string. An unknown key returns an empty string and
 * an exception returns "undefined", both after logging.
 */
package jrny.analytics.dataprovider

import jrny.analytics.configurator.SessionConfigurationProvider
import jrny.analytics.logger.Logger

class JrnyAccountPropertiesProvider(
    private val logger: Logger,
    private val sessionConfigurationProvider: SessionConfigurationProvider
) : AnalyticsDataProvider {

    override fun getProperty(key: String) =
        key to getValue(key)

    override fun getValue(key: String): String {
        return try {
            when (key) {
                "nls.maxTrainer.profileAge" -> getProfileAgeOrNone()
                "nls.maxTrainer.profileUUID" -> getProfileUUIDOrNone()
                "nls.maxTrainer.profileSubscription" -> getSubscriptionStatus()
                "nls.maxTrainer.profileGender" -> getProfileGenderOrNone()
                "nls.maxTrainer.profileHeight" -> getProfileHeightOrNone()
                "nls.maxTrainer.profileWeight" -> getProfileWeightOrNone()
                else -> {
                    // Logged at error level here, whereas the device and machine providers log
                    // unknown keys as warnings.
                    logger.e("Property for $key key is not found")
                    ""
                }
            }
        } catch (e: Exception) {
            logger.e(e, e.message ?: "")
            "undefined"
        }
    }

    private fun getProfileUUIDOrNone(): String = sessionConfigurationProvider.profileUUID ?: "None"

    private fun getProfileAgeOrNone(): String =
        (sessionConfigurationProvider.profileAge).let { it?.takeIf { i -> i > 0 } ?: "None" }
            .toString()

    private fun getProfileGenderOrNone(): String = sessionConfigurationProvider.profileGender ?: "None"

    private fun getProfileHeightOrNone(): String =
        (sessionConfigurationProvider.profileHeight).let { it?.takeIf { d -> d > 0 } ?: "None" }
            .toString()

    private fun getProfileWeightOrNone(): String =
        (sessionConfigurationProvider.profileWeight).let { it?.takeIf { d -> d > 0 } ?: "None" }
            .toString()

    /**
     * Uses the status value's toString. Null becomes an empty string rather than the "None" used
     * for the profile fields.
     */
    private fun getSubscriptionStatus(): String = sessionConfigurationProvider.subscriptionStatus?.toString() ?: ""

    /**
     * No key in getValue reaches this value, so callers read it directly; it is null whenever the
     * session provider returns null.
     */
    val isMetric: Boolean?
        get() = sessionConfigurationProvider.isMetric
}
