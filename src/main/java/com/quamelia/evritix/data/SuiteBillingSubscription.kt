/*
 * Suite billing dates, each parsed from JSON by GsonMonthDayYearAdapter. Either date may be null,
 * and Subscription.expiration() uses renewalDate when it is set.
 */
package com.quamelia.evritix.data

import com.google.gson.annotations.JsonAdapter
import com.quamelia.evritix.api.GsonMonthDayYearAdapter
import java.util.Date

data class SuiteBillingSubscription (
    @JsonAdapter(GsonMonthDayYearAdapter::class) val endDate: Date? = null,
    @JsonAdapter(GsonMonthDayYearAdapter::class) val renewalDate: Date? = null
)
