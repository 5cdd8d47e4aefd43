/*
 * Holds one user's subscription records from suite billing, Android and iOS, and works out the
 * latest expiry across them and which store supplied it. source() calls expiration() first and
 * checks each record against that result.
 */
package com.quamelia.evritix.data

import java.util.Date

data class Subscription(
        var ownerUserId: String?,
        var ownerGivenName: String?,
        var ownerFamilyInitial: String?,
        var iosVerification: IosSubscription?,
        var androidSubscriptionPurchase: AndroidSubscription?,
        var suiteBillingSubscription: SuiteBillingSubscription?,
        val androidFreeTrialUsed: Boolean?) {

    fun expiration(): Date? {
        // Suite billing gives the starting candidate: its renewal date when present, otherwise its
        // end date.
        var date: Date? = suiteBillingSubscription?.renewalDate ?: suiteBillingSubscription?.endDate
        androidSubscriptionPurchase?.let {
            if (date == null || it.expiryDateTime.after(date)) {
                date = it.expiryDateTime
            }
        }
        // Only the first in-app entry of the iOS receipt is considered.
        iosVerification?.receipt?.inApp?.firstOrNull()?.let {
            if (date == null || it.expiresDateTime.after(date)) {
                date = it.expiresDateTime
            }
        }
        return date
    }

    fun source(): SubscriptionSource {
        val date: Date? = expiration()
        var source: SubscriptionSource? = null
        this.suiteBillingSubscription?.let{
            it.renewalDate?.let {
                // A null expiration is replaced by the current time in each comparison.
                if (it.after(date ?: Date())|| it == date ?: Date()) {
                    source = SubscriptionSource.SUITE_BILLING
                }
            }
            // Both suite billing dates are checked, so either one matching or passing the latest
            // expiry selects suite billing.
            it.endDate?.let {
                if (it.after(date ?: Date())|| it == date ?: Date()) {
                    source = SubscriptionSource.SUITE_BILLING
                }
            }
        }
        this.androidSubscriptionPurchase?.let {
            if (it.expiryDateTime.after(date ?: Date()) || it.expiryDateTime == date ?: Date()) {
                source = SubscriptionSource.ANDROID
            }
        }
        // Later checks overwrite earlier ones, so on a tie iOS wins over Android, which wins over
        // suite billing; e.g. Android and iOS both expiring on the latest date gives IOS.
        this.iosVerification?.receipt?.inApp?.firstOrNull()?.let {
            if (it.expiresDateTime.after(date ?: Date()) || it.expiresDateTime == date ?: Date()) {
                source = SubscriptionSource.IOS
            }
        }

        /// default to suite billing
        return source ?: SubscriptionSource.SUITE_BILLING
    }


}
