/*
 * Wraps a UserDetails with a Context and exposes its fields as getters that recompute on every
 * access. Height and weight are formatted as display strings in metric or imperial units.
 */
package com.quamelia.evritix.viewmodel

import android.content.Context
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.extensions.isPhoneLayout
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.util.FormattingUtil
import com.quamelia.evritix.util.LocaleUtil
import kotlin.math.roundToInt

class UserDetailsViewModel (
        val userDetails: UserDetails,
        private val context: Context
) {
    val userId get() = userDetails.id
    val nickname get() = userDetails.getFullName(context.isPhoneLayout)
    val fullName get() = userDetails.getFullName(context.isPhoneLayout)
    val age get() = userDetails.age
    /**
     * A null metricUnits falls back to the locale default, and height and weight apply the same
     * rule.
     */
    val useMetricUnits: Boolean get() = userDetails.metricUnits ?: LocaleUtil.defaultUseMetric()
    val height: String get() = if (userDetails.metricUnits ?: LocaleUtil.defaultUseMetric()) {
        // The metric path rounds the stored height and formats it as centimeters, so 180.4 becomes
        // 180. The other path converts it with centimetersToInches before rounding.
        FormattingUtil.heightFormatterCentimeters(userDetails.heightInInches.roundToInt(), context)
   } else {
        val inches = ConversionUtil.centimetersToInches(userDetails.heightInInches).roundToInt()
        FormattingUtil.heightFormatterFeetAndInches(inches, context)
    }
    val weight: String get() = if (userDetails.metricUnits ?: LocaleUtil.defaultUseMetric()) {
        FormattingUtil.formatWeight(userDetails.weightInPounds.roundToInt(), context, true)
    } else {
        val pounds = ConversionUtil.kilogramsToPounds(userDetails.weightInPounds)
        // A null conversion result is formatted as 0.
        FormattingUtil.formatWeight(pounds?.roundToInt() ?: 0, context, false)
    }
    val email get() = userDetails.email
    val gender get() = userDetails.gender
    /**
     * False for a zero or negative height.
     */
    val hasHeight get() = (userDetails.heightInInches > 0.0)
    val hasPassword get() = userDetails.hasPassword
    val phoneNumber get() = userDetails.phoneNumber
    val canChangePhoneNumber get() = userDetails.canChangePhoneNumber
    val isProfileComplete get() = userDetails.isProfileComplete
    val isWechatLinked get() = userDetails.isWechatLinked
}
